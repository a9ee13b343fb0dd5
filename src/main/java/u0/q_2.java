package u0;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.getcapacitor.h_2;

import z.m1_2;

/** Gives the SurfaceView's surface to the pending request once its size matches. */
public final class q_2 implements SurfaceHolder.Callback {
    public Size a;
    public m1_2 b;
    private Size c;
    public h_2 d;
    public boolean f;
    public boolean g;
    public final r_2 h;

    q_2(r_2 h) {
        this.h = h;
    }

    /** Drops the previous request; one that got no surface is told it will get none. */
    public void a() {
        if (b != null && !f) {
            b.c();
        }
        b = null;
    }

    /** Gives the surface to the request when it is usable; true when given. */
    public boolean b() {
        Surface surface = h.e.getHolder().getSurface();
        if (f || b == null || surface == null || !surface.isValid() || !a.equals(c)) {
            return false;
        }
        b.a.a(surface);
        f = true;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        c = new Size(holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
        b();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        c = new Size(width, height);
        b();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (f && d != null) {
            d.a();
            d = null;
        }
        f = false;
        c = null;
    }
}
