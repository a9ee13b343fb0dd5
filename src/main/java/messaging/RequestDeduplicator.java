/*
 * Holds one map of in-flight requests by key, shared by every caller of this deduplicator.
 */
package messaging;

import java.util.Map;

import collection.LookupMap;

/** Keeps one pending request per key, so equal requests share it. */
public class RequestDeduplicator {
  public final Map<Object, Object> pendingRequests = new LookupMap();
}
