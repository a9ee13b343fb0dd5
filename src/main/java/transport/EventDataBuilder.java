/*
 * Collects metadata in insertion order for a payload and builds an EventData from it.
 */
package transport;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventDataBuilder {
  private final byte[] payload;
  private final Map<String, String> metadata = new LinkedHashMap<>();

  public EventDataBuilder(byte[] payload) {
    this.payload = payload;
  }

  public EventDataBuilder addMetadata(String name, String value) {
    // A repeated name overwrites the earlier value but keeps its first position.
    metadata.put(name, value);
    return this;
  }

  public EventData build() {
    return new EventData(payload, metadata);
  }
}
