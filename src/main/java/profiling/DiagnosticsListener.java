/*
 * Reports an install result with its data, and reports when a profile was compressed.
 */
package profiling;

public interface DiagnosticsListener {
    void onInstallResult(int result, Object data);

    void onProfileCompressed();
}
