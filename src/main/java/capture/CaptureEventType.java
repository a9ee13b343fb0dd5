/*
 * The three kinds of content-capture change a node can report.
 */
package capture;

public enum CaptureEventType {
    VIEW_APPEAR,
    VIEW_DISAPPEAR,
    TEXT_CHANGED
}
