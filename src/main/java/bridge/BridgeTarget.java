package bridge;

/** What a bridge's events are delivered to. */
public interface BridgeTarget {
}
