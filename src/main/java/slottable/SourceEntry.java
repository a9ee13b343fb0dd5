/*
 * Makes a source-tree leaf whose equality and hash follow its text alone, so equal texts collapse
 * in sets and maps.
 */
package slottable;

public final class SourceEntry {
    public final String text;

    public SourceEntry(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SourceEntry && this.text.equals(((SourceEntry) obj).text);
    }

    @Override
    public int hashCode() {
        return this.text.hashCode();
    }
}
