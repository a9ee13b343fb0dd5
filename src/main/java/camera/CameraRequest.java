/*
 * Immutable carrier of the one template constant chosen when the request is built.
 */
package camera;

// A capture request for one of CameraDevice's TEMPLATE_* kinds.
public final class CameraRequest {
    public final int template;

    public CameraRequest(int template) {
        this.template = template;
    }
}
