package a2;

import java.util.HashMap;
import java.util.Map;

import n0.Edge;

/** A processing node: s sends the input edge on to one output entry (output config to edge). */
public final class e_2 {
    // for each output edge, the input edge that feeds it
    public final Map<Edge, Edge> a = new HashMap<>();

    public void s(Edge input, Map.Entry output) {
        a.put((Edge) output.getValue(), input);
    }
}
