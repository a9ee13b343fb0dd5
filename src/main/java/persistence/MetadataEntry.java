/*
 * A name/value pair compared by value.
 */
package persistence;

import java.util.Objects;

public class MetadataEntry {
  public final String name;
  public final String value;

  public MetadataEntry(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    // Objects.equals lets either field be null, and equal pairs get equal hash codes, so entries
    // work as set elements and map keys.
    return o instanceof MetadataEntry
        && Objects.equals(name, ((MetadataEntry) o).name)
        && Objects.equals(value, ((MetadataEntry) o).value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, value);
  }
}
