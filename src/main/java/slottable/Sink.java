/*
 * Declares a consumer that takes elements one at a time.
 */
package slottable;

public interface Sink {
    void accept(Object element);
}
