/*
 * Holds a web message as either text (type 0) or raw bytes (type 1); each constructor leaves the
 * other payload field null.
 */
package webcompat;

/** A web message: a string (type 0) or an array buffer (type 1). */
public final class CompatMessage {
    public final int type;
    public final String data;
    public final byte[] arrayBuffer;

    public CompatMessage(String data) {
        this.type = 0;
        this.data = data;
        this.arrayBuffer = null;
    }

    public CompatMessage(byte[] arrayBuffer) {
        this.type = 1;
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
