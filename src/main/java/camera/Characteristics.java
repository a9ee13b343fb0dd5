/*
 * Immutable holder of a single stream use case value, kept as a long.
 */
package camera;

/** The stream characteristics a use case asks the camera for. */
public final class Characteristics {
    public final long streamUseCase;

    public Characteristics(long streamUseCase) {
        this.streamUseCase = streamUseCase;
    }
}
