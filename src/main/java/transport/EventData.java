/*
 * Holds a payload and its metadata; the metadata is copied into an insertion-ordered map and
 * wrapped read-only, so later changes to the caller's map do not reach it.
 */
package transport;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An event's payload and its metadata. */
public class EventData {
  public final byte[] payload;
  public final Map<String, String> metadata;

  public EventData(byte[] payload, Map<String, String> metadata) {
    this.payload = payload;
    this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
  }

  /**
   * Starts a builder from this event, with the same payload array and metadata in their original
   * order.
   */
  public EventDataBuilder toBuilder() {
    EventDataBuilder builder = new EventDataBuilder(payload);
    for (Map.Entry<String, String> entry : metadata.entrySet()) {
      builder.addMetadata(entry.getKey(), entry.getValue());
    }
    return builder;
  }
}
