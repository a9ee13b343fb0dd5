/*
 * A set of camera listeners and a map from each listener to its executor; CameraSession removes
 * listeners from the set.
 */
package session;

import android.util.ArrayMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import camera.CameraListener;

public final class CallbackRegistry {
    public final Set<CameraListener> callbackSet = new HashSet<>();
    public final Map<CameraListener, Executor> callbackMap = new ArrayMap<>();
}
