package futures;

/** The future chain under the name the web view code uses. */
public class ChainedFuture extends chains.ChainedFuture {
}
