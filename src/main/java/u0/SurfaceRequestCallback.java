/*
 * Tracks a SurfaceView's surface through its holder callbacks and hands it to the current request
 * once the surface is valid and sized to targetSize. Each create or change records the new size
 * and retries tryToComplete. Destroy fires the not-in-use listener once and clears the size and
 * the provided flag. targetSize must be set whenever request is, since tryToComplete calls equals
 * on it.
 */
package u0;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.getcapacitor.DeferredTask;

import z.SurfaceRequest;

/** Gives the SurfaceView's surface to the pending request once its size matches. */
public final class SurfaceRequestCallback implements SurfaceHolder.Callback {
    public Size targetSize;
    public SurfaceRequest request;
    /**
     * Null before the surface exists and after it is destroyed, so no size matches while there is
     * no surface.
     */
    private Size currentSurfaceSize;
    public DeferredTask surfaceNotInUseListener;
    /**
     * Stops the surface being handed over twice; only surfaceDestroyed resets it.
     */
    public boolean wasSurfaceProvided;
    public boolean needToInvalidate;
    public final SurfaceViewImpl owner;

    SurfaceRequestCallback(SurfaceViewImpl owner) {
        this.owner = owner;
    }

    /** Drops the previous request; one that got no surface is told it will get none. */
    public void cancelPreviousRequest() {
        if (request != null && !wasSurfaceProvided) {
            request.willNotProvideSurface();
        }
        request = null;
    }

    /** Gives the surface to the request when it is usable; true when given. */
    public boolean tryToComplete() {
        Surface surface = owner.surfaceView.getHolder().getSurface();
        // Each test blocks a bad hand-off; a 1920x1080 target against a 1280x720 frame waits for a
        // later surfaceChanged.
        if (wasSurfaceProvided || request == null || surface == null || !surface.isValid()
                || !targetSize.equals(currentSurfaceSize)) {
            return false;
        }
        request.surface.set(surface);
        // Set only after the hand-off, so a retry from a later callback returns false.
        wasSurfaceProvided = true;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceChanged follows at least once with the real size, so a mismatch here is retried
        // there.
        currentSurfaceSize = new Size(holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
        tryToComplete();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        currentSurfaceSize = new Size(width, height);
        tryToComplete();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (wasSurfaceProvided && surfaceNotInUseListener != null) {
            // The listener runs at most once per provided surface, then it is dropped.
            surfaceNotInUseListener.run();
            surfaceNotInUseListener = null;
        }
        // Clearing lets the next created surface be handed to a request again.
        wasSurfaceProvided = false;
        currentSurfaceSize = null;
    }
}
