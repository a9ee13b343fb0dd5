/*
 * A stream owns one Resource, and update closes it only after closed has been set; before that,
 * update does nothing.
 */
package camera;

// A camera stream; once marked closed, an update releases its resource.
public class Stream {
    public final Resource resource;
    public boolean closed;

    public Stream(Resource resource) {
        this.resource = resource;
    }

    public void update() {
        // Each update while closed calls close again, which Resource allows.
        if (closed) {
            resource.close();
        }
    }
}
