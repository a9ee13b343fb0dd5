/*
 * Owns one ResultFuture and forwards set and setException to its complete and
 * completeExceptionally, returning their results.
 */
package callback;

import concurrent.ResultFuture;

/** Completes the future handed out for an asynchronous job, once. */
public final class FutureCompleter {
  /**
   * Created together with the completer, so the future can be handed out before anyone completes
   * it.
   */
  public final ResultFuture future = new ResultFuture();

  public boolean set(Object value) {
    return future.complete(value);
  }

  public boolean setException(Throwable error) {
    return future.completeExceptionally(error);
  }
}
