/*
 * Pairs a set of callbacks with a map from each callback to its executor. The two must be kept in
 * step, because a callback in the set is dispatched on the executor found for it in the map.
 */
package s;

import android.util.ArrayMap;

import java.util.HashSet;
import java.util.concurrent.Executor;

import f0.CameraCaptureCallback;

/** The camera callbacks and the executor each one runs on. */
public final class CameraCaptureCallbackSet {
    public final HashSet<CameraCaptureCallback> callbacks = new HashSet<>();
    public final ArrayMap<CameraCaptureCallback, Executor> executors = new ArrayMap<>();
}
