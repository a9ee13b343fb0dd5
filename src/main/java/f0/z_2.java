package f0;

import androidx.lifecycle.a0_2;

/** A camera's id and the live data of its state. */
public final class z_2 {
    private final String id;
    private final a0_2 state;

    public z_2(String id, a0_2 state) {
        this.id = id;
        this.state = state;
    }

    public a0_2 b() {
        return state;
    }

    public String f() {
        return id;
    }
}
