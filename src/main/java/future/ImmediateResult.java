/*
 * ResultFuture that is settled once, inside its constructor.
 */
package future;

import concurrent.ResultFuture;

/** A future that is already done: kind 1 failed with the given error, any other kind holds the value. */
public class ImmediateResult extends ResultFuture {
  public ImmediateResult(int kind, Object value) {
    if (kind == 1) {
      // value must be a Throwable when kind is 1, or this cast throws ClassCastException.
      completeExceptionally((Throwable) value);
    } else {
      complete(value);
    }
  }
}
