/*
 * accept passes each result straight to completer.set, null included, without checking kind or the
 * result.
 */
package app.camera.dispatch;

import java.util.function.Consumer;

import callback.FutureCompleter;

/** Result listener that hands the result it receives to a future's completer. */
public class CompletionCallback implements Consumer<Object> {
  public final int kind;
  public final FutureCompleter completer;

  public CompletionCallback(int kind, FutureCompleter completer) {
    this.kind = kind;
    this.completer = completer;
  }

  @Override
  public void accept(Object result) {
    completer.set(result);
  }
}
