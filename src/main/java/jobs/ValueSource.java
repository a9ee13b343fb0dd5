/*
 * Computes a value on demand; compute may throw any exception to its caller.
 */
package jobs;

public interface ValueSource {
    Object compute() throws Exception;
}
