package hosting;

/** Wraps the failures a lookup host reports. */
public interface FailureWrapper {
}
