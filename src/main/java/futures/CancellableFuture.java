package futures;

import java.util.concurrent.CompletableFuture;

// A future its holder may cancel.
public class CancellableFuture extends CompletableFuture<Object> {
}
