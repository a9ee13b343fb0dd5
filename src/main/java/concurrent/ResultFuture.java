package concurrent;

import java.util.concurrent.CompletableFuture;

/** A future that its producer completes with a value or an error. */
public class ResultFuture extends CompletableFuture<Object> {
}
