/*
 * Bundles a camera's CameraCharacteristics with a LiveDataHolder for its state, which starts as
 * LiveData holding null.
 */
package characteristics;

import android.hardware.camera2.CameraCharacteristics;

import androidx.lifecycle.MutableLiveData;

import observation.LiveDataHolder;

// A camera's characteristics together with its observable state.
public final class CameraTraits {
    public final CameraCharacteristics characteristics;
    /**
     * Each instance gets its own holder, and getState always returns that same one.
     */
    public final LiveDataHolder state = new LiveDataHolder(new MutableLiveData(null));

    public CameraTraits(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key<?> key) {
        // Returns the raw value as Object, so callers must cast it; an absent key gives null, as
        // CameraCharacteristics.get does.
        return characteristics.get(key);
    }

    public LiveDataHolder getState() {
        return state;
    }
}
