/*
 * Wraps a LiveData so that observers can be attached to it.
 */
package observation;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

// Exposes a live data as an observable state.
public final class LiveDataHolder {
    public final LiveData liveData;

    public LiveDataHolder(LiveData liveData) {
        this.liveData = liveData;
    }

    public void attach(Observer observer) {
        // observeForever ties the observer to no lifecycle, so it keeps receiving changes until it
        // is removed from liveData.
        liveData.observeForever(observer);
    }
}
