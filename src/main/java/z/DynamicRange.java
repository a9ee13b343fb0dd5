package z;

/** A dynamic range a renderer is set up for; only its identity is used. */
public final class DynamicRange {
}
