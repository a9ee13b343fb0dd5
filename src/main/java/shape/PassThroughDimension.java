/*
 * The identity dimension: resolve returns its input, so 300 gives 300.
 */
package shape;

/** Takes the whole size available, so no inset moves it. */
public class PassThroughDimension implements Dimension {
    @Override
    public int resolve(int available) {
        return available;
    }
}
