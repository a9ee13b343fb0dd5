/*
 * Receives each event through onEvent.
 */
package events;

public interface EventHandler {
  void onEvent(Event event);
}
