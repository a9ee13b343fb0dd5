/*
 * Builds a new transport event from the old one's payload and a metadata copy with the device's
 * SDK level, model and manufacturer added, so the caller's event and its map are left unchanged.
 */
package backends;

import android.os.Build;

import backend.Backend;

import java.util.HashMap;
import java.util.Map;

import transport.TransportEvent;

public final class DefaultBackend implements Backend {
    // Adds the device's facts to a copy of the event's metadata.
    public TransportEvent decorate(TransportEvent event) {
        Map<String, String> metadata = new HashMap<>(event.metadata);
        // Device values overwrite any same-named keys the event already carried.
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        metadata.put("manufacturer", Build.MANUFACTURER);
        return new TransportEvent(event.payload, metadata);
    }
}
