package a2;

import java.util.HashMap;
import java.util.Map;

import n0.m_2;

/** A processing node: s sends the input edge on to one output entry (output config to edge). */
public final class e_2 {
    // for each output edge, the input edge that feeds it
    public final Map<m_2, m_2> a = new HashMap<>();

    public void s(m_2 input, Map.Entry output) {
        a.put((m_2) output.getValue(), input);
    }
}
