/*
 * Holds an int kind fixed at construction; nothing here reads it.
 */
package compat;

/** The platform calls of API 28 and later. */
public final class PlatformHelper {
    public final int kind;

    public PlatformHelper(int kind) {
        this.kind = kind;
    }
}
