/*
 * Holds a single final kind number, set at construction.
 */
package info;

/** Names, by kind, the platform property a version entry reports. */
public class InfoExtractor {
  public final int kind;

  public InfoExtractor(int kind) {
    this.kind = kind;
  }
}
