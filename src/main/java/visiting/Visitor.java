package visiting;

/** Visits the sources a lookup holds. */
public interface Visitor {
}
