/*
 * Carries the output target whose surface should no longer be used.
 */
package core;

import rendering.OutputTarget;

// Asks the consumer of an output to stop using its surface.
public final class OutputEvent {
    public final OutputTarget output;

    public OutputEvent(OutputTarget output) {
        this.output = output;
    }
}
