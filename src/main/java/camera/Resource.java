/*
 * close only marks the resource closed and may be called any number of times.
 */
package camera;

// A camera resource that is held until closed.
public class Resource implements AutoCloseable {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
