package u0;

import android.view.SurfaceView;

/** Shows a camera preview on a SurfaceView. */
public final class r_2 {
    public final SurfaceView e;
    public final q_2 f;

    public r_2(SurfaceView e) {
        this.e = e;
        this.f = new q_2(this);
        e.getHolder().addCallback(f);
    }
}
