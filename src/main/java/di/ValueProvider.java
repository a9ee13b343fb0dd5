package di;

/** The same provider as providers.ValueProvider, under the name the settings code uses. */
public interface ValueProvider extends providers.ValueProvider {
}
