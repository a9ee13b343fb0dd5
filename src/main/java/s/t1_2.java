package s;

/** The current zoom state. */
public final class t1_2 {
    public float a = 1.0f;

    public void e(float ratio) {
        a = ratio;
    }
}
