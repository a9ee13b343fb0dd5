package f0;

import androidx.lifecycle.LiveData;

/** A camera's id and the live data of its state. */
public final class z_2 {
    private final String id;
    private final LiveData state;

    public z_2(String id, LiveData state) {
        this.id = id;
        this.state = state;
    }

    public LiveData b() {
        return state;
    }

    public String f() {
        return id;
    }
}
