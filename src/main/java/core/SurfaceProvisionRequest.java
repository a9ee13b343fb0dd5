/*
 * Hands a camera one surface and later gives it back to the provider through the listener, on the
 * provider's executor.
 */
package core;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A camera's request for a surface to draw into. The provider hands one over with a listener that is
 * told, on its executor, when the camera no longer uses it.
 */
public class SurfaceProvisionRequest {
  public final DynamicRangeInfo dynamicRange;
  public Surface surface;
  private Executor listenerExecutor;
  private Consumer<Object> releaseListener;

  public SurfaceProvisionRequest(DynamicRangeInfo dynamicRange) {
    this.dynamicRange = dynamicRange;
  }

  /**
   * Synchronised with the read in releaseSurface, so a surface provided on one thread is seen by a
   * release on another; a second provide throws and keeps the first.
   */
  public synchronized void provideSurface(Surface surface, Executor executor, Consumer<Object> listener) {
    if (this.surface != null) {
      throw new IllegalStateException("Surface already provided");
    }
    this.surface = surface;
    this.listenerExecutor = executor;
    this.releaseListener = listener;
  }

  /** The camera is done with the surface: the provider's listener receives it back. */
  public void releaseSurface() {
    Surface released;
    synchronized (this) {
      released = surface;
    }
    // The listener is posted outside the lock, so it never runs while holding this request's
    // monitor; before any surface is provided, release does nothing.
    if (released != null) {
      listenerExecutor.execute(() -> releaseListener.accept(released));
    }
  }
}
