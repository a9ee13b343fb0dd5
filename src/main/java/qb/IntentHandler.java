/*
 * One callback that receives an Intent; each implementation chooses what handling it involves.
 */
package qb;

import android.content.Intent;

/** A service that handles the intents given to it. */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
