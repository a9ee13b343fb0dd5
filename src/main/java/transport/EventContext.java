/*
 * Pairs a backend name with a priority; withPriority returns a new context for the same backend
 * and leaves this one unchanged.
 */
package transport;

import priority.EventPriority;

/** The backend an event goes to and the priority it is sent with. */
public class EventContext {
  public final String backendName;
  public final EventPriority priority;

  public EventContext(String backendName, EventPriority priority) {
    this.backendName = backendName;
    this.priority = priority;
  }

  public EventContext withPriority(EventPriority priority) {
    return new EventContext(backendName, priority);
  }
}
