package s;

/** Listens for a request to finish; only its identity is used. */
public final class RequestListener {
}
