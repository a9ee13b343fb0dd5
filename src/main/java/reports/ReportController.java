/*
 * Holds the metadata store that report data is written to, and nothing else.
 */
package reports;

import metadata.MetadataStore;

public final class ReportController {
    public final MetadataStore metadata;

    public ReportController(MetadataStore metadata) {
        this.metadata = metadata;
    }
}
