package s;

import android.util.ArrayMap;

import java.util.HashSet;
import java.util.concurrent.Executor;

import f0.m_2;

/** The camera callbacks and the executor each one runs on. */
public final class CameraCaptureCallbackSet {
    public final HashSet<m_2> callbacks = new HashSet<>();
    public final ArrayMap<m_2, Executor> executors = new ArrayMap<>();
}
