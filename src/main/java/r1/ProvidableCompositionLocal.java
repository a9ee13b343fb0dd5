package r1;

/** A composition local that a composition may provide a value for. */
public abstract class ProvidableCompositionLocal {
}
