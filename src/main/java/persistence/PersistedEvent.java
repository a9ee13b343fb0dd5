/*
 * An event loaded back from storage; id is its events._id, which orders events oldest first.
 */
package persistence;

import transport.EventContext;
import transport.EventData;

/** An event as stored, under its row id. */
public class PersistedEvent {
  public final long id;
  public final EventContext context;
  public final EventData data;

  public PersistedEvent(long id, EventContext context, EventData data) {
    this.id = id;
    this.context = context;
    this.data = data;
  }
}
