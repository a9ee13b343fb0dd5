/*
 * Settles Capacitor plugin calls, resolving with data or rejecting with an exception.
 */
package t8;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

public final class CallResolver {
    private CallResolver() {
    }

    // Bit 2 of defaults lets a missing data answer as an empty object.
    public static void resolve(PluginCall call, JSObject data, int defaults) {
        // Defaults 2 or 3 turn null data into an empty object; defaults 1 passes null through.
        call.resolve(data == null && (defaults & 2) != 0 ? new JSObject() : data);
    }

    public static void reject(PluginCall call, Exception error) {
        // The null code leaves the rejection with just the message and the exception.
        call.reject(error.getMessage(), null, error);
    }
}
