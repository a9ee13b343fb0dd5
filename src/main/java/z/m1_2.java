package z;

import android.util.Size;
import android.view.Surface;

import c4.i;

/** A request for a surface of size b; a gets the surface, i_2 completes when the request is done. */
public final class m1_2 {
    public final Size b;
    public final i a = new i();
    public final i i_2 = new i();

    public m1_2(Size b) {
        this.b = b;
    }

    /** No surface will be given for this request. */
    public void c() {
        a.cancel(false);
    }
}
