package animation;

/** An animation of a float value. */
public interface FloatAnimation {
}
