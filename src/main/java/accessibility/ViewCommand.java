/*
 * An action performed on a given view that reports a boolean result.
 */
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean performDismiss(View view);
}
