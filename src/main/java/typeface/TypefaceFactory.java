/*
 * Holds one shared TypefaceImpl, created when the class loads.
 */
package typeface;

import support.TypefaceImpl;

public final class TypefaceFactory {
    public static final TypefaceImpl impl = new TypefaceImpl();

    private TypefaceFactory() {
    }
}
