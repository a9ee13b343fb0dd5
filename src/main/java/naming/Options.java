/*
 * Carries the object that property names are looked up against while reading.
 */
package naming;

/** Naming options for reading into target, the object the names are resolved for. */
public final class Options {
    public final Object target;

    public Options(Object target) {
        this.target = target;
    }
}
