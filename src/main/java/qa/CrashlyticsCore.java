/*
 * Holds the controller that crash reporting hands its work to, and adds no behaviour of its own.
 */
package qa;

/** Crash reporting entry point; controller does the work. */
public final class CrashlyticsCore {
    public final CrashlyticsController controller;

    public CrashlyticsCore(CrashlyticsController controller) {
        this.controller = controller;
    }
}
