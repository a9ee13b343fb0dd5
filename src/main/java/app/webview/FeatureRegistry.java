/*
 * Lists the known features in a fixed order; List.of makes FEATURES immutable and rejects nulls,
 * and the two named constants are the very objects in its first two entries.
 */
package app.webview;

import java.util.List;

public final class FeatureRegistry {
    public static final BoundaryFeature MULTI_PROCESS_QUERY = new BoundaryFeature(2, "MULTI_PROCESS", "MULTI_PROCESS_QUERY");
    public static final BoundaryFeature ARRAY_BUFFER_MESSAGES = new BoundaryFeature(2, "WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER");
    public static final List<WebkitFeature> FEATURES = List.of(MULTI_PROCESS_QUERY, ARRAY_BUFFER_MESSAGES,
            new BoundaryFeature(2, "MULTI_PROFILE", "MULTI_PROFILE"), new AlgorithmicDarkeningFeature());
}
