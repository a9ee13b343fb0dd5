/*
 * Value pair of a source and a destination content request, compared field by field. The hash is
 * the fromUri hash times 31 plus the toUri hash, so swapping the two requests usually changes the
 * hash.
 */
package app.filesystem;

import be.ContentRequest;

import kotlin.jvm.internal.Intrinsics;

public final class DoubleUri {
  private final ContentRequest fromUri;
  private final ContentRequest toUri;

  public DoubleUri(ContentRequest fromUri, ContentRequest toUri) {
    this.fromUri = fromUri;
    this.toUri = toUri;
  }

  public final boolean equals(Object other) {
    if (this == other) return true;
    else if (!(other instanceof DoubleUri)) return false;
    else {
      DoubleUri other1 = (DoubleUri)other;
      return !Intrinsics.areEqual(this.fromUri, other1.fromUri) ? false : Intrinsics.areEqual(this.toUri, other1.toUri);
    }
  }

  public final int hashCode() {
    return this.fromUri.hashCode() * 31 + this.toUri.hashCode();
  }

  public final String toString() {
    return "DoubleUri(fromUri=" + this.fromUri + ", toUri=" + this.toUri + ')';
  }
}
