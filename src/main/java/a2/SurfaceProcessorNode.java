/*
 * Maps each output edge to the single input edge that feeds it.
 */
package a2;

import java.util.HashMap;
import java.util.Map;

import n0.Edge;

/**
 * A processing node: createAndSendSurfaceOutput sends the input edge on to one output entry
 * (output config to edge).
 */
public final class SurfaceProcessorNode {
    // for each output edge, the input edge that feeds it
    public final Map<Edge, Edge> inputFor = new HashMap<>();

    public void createAndSendSurfaceOutput(Edge input, Map.Entry output) {
        // The entry's value must be an Edge or the cast throws ClassCastException; a later input
        // for the same output edge replaces the earlier one.
        inputFor.put((Edge) output.getValue(), input);
    }
}
