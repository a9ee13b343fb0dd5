/*
 * Joins prefix, number and suffix; for example 3 with "id=" and ";" gives "id=3;".
 */
package camera2;

public final class MessageFormatter {
  private MessageFormatter() {
  }

  public static String withNumber(int number, String prefix, String suffix) {
    return prefix + number + suffix;
  }
}
