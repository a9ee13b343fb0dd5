/*
 * Static helper; immediate wraps a value in an ImmediateResult of kind 0, which completes with
 * that value.
 */
package future;

import concurrent.ResultFuture;

public final class FutureUtils {
  private FutureUtils() {
  }

  public static ResultFuture immediate(Object value) {
    return new ImmediateResult(0, value);
  }
}
