package a2;

import java.util.Map;

import n0.m_2;

/** A processing node: s sends the input edge on to one output entry (output config to edge). */
public interface e_2 {
    void s(m_2 input, Map.Entry output);
}
