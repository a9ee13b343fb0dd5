/*
 * Error record of a code and a message, with value equality over both fields; the constructor
 * throws at once on a null argument. The hash is the code hash times 31 plus the message hash, so
 * code "a" with message "b" gives 97*31+98 = 3105.
 */
package app.filesystem;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {
  private final String code;
  private final String message;

  public ErrorInfo(String code, String message) {
    Intrinsics.checkNotNullParameter(code, "code");
    Intrinsics.checkNotNullParameter(message, "message");
    this.code = code;
    this.message = message;
  }

  public final boolean equals(Object other) {
    if (this == other) return true;
    else if (!(other instanceof ErrorInfo)) return false;
    else {
      ErrorInfo other1 = (ErrorInfo)other;
      return !Intrinsics.areEqual(this.code, other1.code) ? false : Intrinsics.areEqual(this.message, other1.message);
    }
  }

  public final int hashCode() {
    return this.code.hashCode() * 31 + this.message.hashCode();
  }

  public final String toString() {
    return "ErrorInfo(code=" + this.code + ", message=" + this.message + ')';
  }
}
