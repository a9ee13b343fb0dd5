/*
 * The two kinds a class model reports: a plain class or an enum.
 */
package descriptors;

public enum Kind {
    CLASS,
    ENUM_ENTRY
}
