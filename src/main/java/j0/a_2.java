package j0;

import s.ZoomStateImpl;

/** An immutable zoom state. */
public final class a_2 {
    public final float a;

    public a_2(float a) {
        this.a = a;
    }

    public static a_2 e(ZoomStateImpl state) {
        return new a_2(state.zoomRatio);
    }
}
