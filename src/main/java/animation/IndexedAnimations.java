/*
 * A lookup from an integer index to the float animation used at that index.
 */
package animation;

public interface IndexedAnimations {
    FloatAnimation get(int index);
}
