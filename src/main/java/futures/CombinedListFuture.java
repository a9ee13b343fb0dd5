/*
 * Holds only the completer field, which stays null until some caller assigns it.
 */
package futures;

import concurrent.ResultCompleter;

/** A future of the list of several futures' results; its completer is attached once. */
public final class CombinedListFuture {
    public ResultCompleter completer;
}
