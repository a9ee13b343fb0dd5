/*
 * Tracks whether a capture session is closed and exposes a future that release completes.
 */
package camera2;

import concurrent.ResultFuture;

/** A camera capture session: closed first, then released, which completes its release future. */
public class CaptureSession {
  public final ResultFuture releaseFuture = new ResultFuture();
  public boolean closed;

  public void close() {
    closed = true;
  }

  /**
   * Marks the session closed even without a prior close, completes the future with null, and
   * returns that same future on every call.
   */
  public ResultFuture release() {
    closed = true;
    releaseFuture.complete(null);
    return releaseFuture;
  }
}
