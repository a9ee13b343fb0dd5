/*
 * Receives values one at a time through accept.
 */
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
