/*
 * Holds extras in an insertion-ordered map. Equality, hash and text form come only from that map,
 * so any two instances with equal entries compare equal, whatever their subclass.
 */
package app.extras;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class CreationExtras {
  public final LinkedHashMap extras;

  public CreationExtras() {
    this.extras = new LinkedHashMap();
  }

  public final boolean equals(Object other) {
    if (other instanceof CreationExtras) {
      return Intrinsics.areEqual(this.extras, ((CreationExtras) other).extras);
    } else {
      return false;
    }
  }

  public final int hashCode() {
    return this.extras.hashCode();
  }

  public final String toString() {
    return "CreationExtras(extras=" + this.extras + ')';
  }
}
