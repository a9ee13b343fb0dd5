/*
 * Pairs an intent with a Completer created for that record alone, so each intent has its own
 * completion.
 */
package messaging;

import android.content.Intent;

import futures.Completer;

// An intent being processed and the result that reports when it is done.
public final class IntentRecord {
    public final Intent intent;
    public final Completer result = new Completer();

    public IntentRecord(Intent intent) {
        this.intent = intent;
    }
}
