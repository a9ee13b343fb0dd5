/*
 * Narrows AutoCloseable so that close throws no checked exception, which keeps try-with-resources
 * simple.
 */
package hosting;

public interface Releasable extends AutoCloseable {
    @Override
    void close();
}
