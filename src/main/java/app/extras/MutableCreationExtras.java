/*
 * Editable extras that start by copying every entry of the given extras into a map of their own.
 * Putting or removing entries later does not change the source map.
 */
package app.extras;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
  public MutableCreationExtras(CreationExtras initialExtras) {
    super();
    Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
    LinkedHashMap initialMap = initialExtras.extras;
    Intrinsics.checkNotNullParameter(initialMap, "initialExtras");
    this.extras.putAll(initialMap);
  }

  // starts from the shared default extras
  public MutableCreationExtras(int ignored) {
    this(DefaultExtras.INSTANCE);
  }
}
