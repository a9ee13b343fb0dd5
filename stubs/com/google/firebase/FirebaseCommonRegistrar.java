// Stands in for Firebase Common's component registrar (com.google.firebase:firebase-common).
package com.google.firebase;

public class FirebaseCommonRegistrar {
  /** Makes a value safe to use in a "name/value" version entry: no spaces or slashes. */
  public static String a(String value) {
    return value.replace(' ', '_').replace('/', '_');
  }
}
