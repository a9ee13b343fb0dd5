package ea;

/** A request tracked by cd.RequestMonitor; only its identity is used. */
public final class Request {
}
