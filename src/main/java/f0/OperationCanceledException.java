/*
 * A checked exception that carries only a message.
 */
package f0;

public class OperationCanceledException extends Exception {
    public OperationCanceledException(String message) {
        super(message);
    }
}
