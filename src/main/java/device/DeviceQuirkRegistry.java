/*
 * Holds the current quirk set in one static field that the host replaces.
 */
package device;

import java.util.Collections;
import quirk.QuirkSet;

/** The quirks of the device the code runs on; empty until the host sets the ones that apply. */
public final class DeviceQuirkRegistry {
    /**
     * Volatile, so a set assigned on one thread is seen by readers on all others.
     */
    public static volatile QuirkSet quirks = new QuirkSet(Collections.emptyList());

    private DeviceQuirkRegistry() {
    }
}
