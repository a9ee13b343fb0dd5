package observation;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.d0_2;

// Exposes a live data as an observable state.
public final class LiveDataHolder {
    public final a0_2 liveData;

    public LiveDataHolder(a0_2 liveData) {
        this.liveData = liveData;
    }

    public void attach(d0_2 observer) {
        liveData.d(observer);
    }
}
