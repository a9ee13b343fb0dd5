/*
 * Value type naming a file by path and optional directory; equality and hashCode both use the two
 * fields, with a null directory matching only another null one.
 */
package be;

import java.util.Objects;

// A file named by path, relative to a named directory or, without one, on its own.
public final class ContentRequest {
    public final String path;
    public final String directory;

    public ContentRequest(String path, String directory) {
        this.path = path;
        this.directory = directory;
    }

    @Override
    public boolean equals(Object other) {
        // this.path must not be null, since its equals is called; a null path on the other object
        // simply compares unequal.
        return other instanceof ContentRequest && path.equals(((ContentRequest) other).path)
                && Objects.equals(directory, ((ContentRequest) other).directory);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + Objects.hashCode(directory);
    }

    @Override
    public String toString() {
        // For example directory "docs" and path "a.txt" give "docs/a.txt"; a null directory gives
        // just "a.txt".
        return directory == null ? path : directory + "/" + path;
    }
}
