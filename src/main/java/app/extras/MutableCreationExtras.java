package app.extras;

import java.util.LinkedHashMap;

import se.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
  public MutableCreationExtras(CreationExtras initialExtras) {
    super();
    Intrinsics.e("initialExtras", initialExtras);
    LinkedHashMap initialMap = initialExtras.extras;
    Intrinsics.e("initialExtras", initialMap);
    // Copies entries, so later changes to this instance leave initialExtras untouched.
    this.extras.putAll(initialMap);
  }

  // starts from the shared default extras
  public MutableCreationExtras(int ignored) {
    this(DefaultExtras.INSTANCE);
  }
}
