/*
 * Gates a filesystem action on one permission state that is fixed at construction, so a given
 * fetcher always runs its action or always rejects, whatever Uri and call it gets.
 */
package ab;

import android.net.Uri;

import be.PermissionState;

import com.getcapacitor.PluginCall;

import kotlin.jvm.functions.Function3;

// Runs action(uri, call, state) for a resolved file Uri once permission is granted; otherwise
// rejects the call with deniedMessage.
public final class FileUriFetcher {
    public final Function3 action;
    public final PermissionState state;
    public final String deniedMessage;

    // Bit 4 of defaults leaves deniedMessage at its default.
    public FileUriFetcher(Function3 action, PermissionState state, String deniedMessage, int defaults) {
        this.action = action;
        this.state = state;
        // For example, defaults 4 or 6 have the bit set, so the fixed text is used and the
        // argument ignored; defaults 0 keeps the argument, even a null one.
        this.deniedMessage = (defaults & 4) != 0 ? "Filesystem permission denied" : deniedMessage;
    }

    public void fetch(Uri uri, PluginCall call) {
        if (state == PermissionState.GRANTED) {
            action.invoke(uri, call, state);
        } else {
            call.reject(deniedMessage, state.name(), null);
        }
    }
}
