/*
 * Single shared fill style; the private constructor leaves INSTANCE as the only instance.
 */
package m2;

public final class FillStyle extends DrawStyle {
    public static final FillStyle INSTANCE = new FillStyle();

    private FillStyle() {
    }
}
