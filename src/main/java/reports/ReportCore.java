/*
 * Only exposes its controller; all work happens through that controller.
 */
package reports;

// Crash report core; custom values go through its controller's metadata.
public final class ReportCore {
    public final ReportController controller;

    public ReportCore(ReportController controller) {
        this.controller = controller;
    }
}
