/*
 * Lets a producer complete a result with either a value or an exception.
 */
package completion;

public interface SettableResult {
    void set(Object value);

    void setException(Exception error);
}
