/*
 * Closing only sets a flag, and calling close again leaves it set.
 */
package camera;

/** A surface that is obtained later and may be closed before then. */
public class DeferredSurface {
  public boolean closed;

  public void close() {
    closed = true;
  }
}
