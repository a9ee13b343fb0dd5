package events;

/** An event published to handlers. */
public class Event {
}
