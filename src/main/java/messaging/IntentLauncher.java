/*
 * Starts activities from whatever Context it is given, and adds the new-task flag when that
 * context is not an Activity.
 */
package messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Starts activities from its context. */
public class IntentLauncher {
  private final Context context;

  public IntentLauncher(Context context) {
    this.context = context;
  }

  public void launch(Intent intent) {
    // Outside an activity the started activity needs a task of its own.
    if (!(context instanceof Activity)) {
      // addFlags changes the caller's own Intent, so the flag stays set if that intent is used
      // again.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
