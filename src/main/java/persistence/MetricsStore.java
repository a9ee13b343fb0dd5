/*
 * Counts dropped events; EventStoreImpl adds count to the total stored under key and reason.
 */
package persistence;

import metrics.DropReason;

public interface MetricsStore {
  void recordDroppedEvent(long count, DropReason reason, String key);
}
