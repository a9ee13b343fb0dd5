/*
 * Supplies a value; get may throw any checked exception to its caller.
 */
package functions;

public interface ThrowingSupplier {
    Object get() throws Exception;
}
