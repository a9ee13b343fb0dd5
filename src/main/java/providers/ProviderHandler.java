/*
 * Single-method callback that receives a ValueProvider, whose get returns the provided value.
 */
package providers;

// Receives the provider once it becomes available.
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
