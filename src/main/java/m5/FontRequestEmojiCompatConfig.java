/*
 * Holds the metadata loader as a final field, set once at construction.
 */
package m5;

/** An emoji font config: metadataLoader loads the font. */
public final class FontRequestEmojiCompatConfig {
    public final FontRequestMetadataLoader metadataLoader;

    public FontRequestEmojiCompatConfig(FontRequestMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
