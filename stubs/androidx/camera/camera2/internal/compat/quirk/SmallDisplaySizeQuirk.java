// Stands in for androidx.camera.camera2's SmallDisplaySizeQuirk (camera-camera2).
package androidx.camera.camera2.internal.compat.quirk;

/**
 * Empty, unlike camera-camera2's class, which implements the Quirk interface.
 */
public class SmallDisplaySizeQuirk {
}
