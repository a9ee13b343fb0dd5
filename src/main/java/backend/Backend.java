package backend;

// A transport backend that events can be scheduled to, registered by name.
public interface Backend {
}
