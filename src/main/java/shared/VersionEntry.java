/*
 * An immutable pair of strings, name and value, both stored exactly as passed.
 */
package shared;

/** A named version value, such as a library or platform property. */
public class VersionEntry {
  public final String name;
  public final String value;

  public VersionEntry(String name, String value) {
    this.name = name;
    this.value = value;
  }
}
