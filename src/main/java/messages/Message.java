/*
 * Immutable holder of a page message; data is kept as the raw string, unparsed.
 */
package messages;

// A message posted from the page, with its raw data.
public final class Message {
    public final String data;

    public Message(String data) {
        this.data = data;
    }
}
