package s;

import android.util.ArrayMap;

import java.util.HashSet;
import java.util.concurrent.Executor;

import f0.m_2;

/** The camera callbacks and the executor each one runs on. */
public final class j {
    public final HashSet<m_2> b = new HashSet<>();
    public final ArrayMap<m_2, Executor> c = new ArrayMap<>();
}
