package usecase;

/**
 * A peer object standing for a source it wraps (a characteristics key, a reply channel).
 */
public class CaptureResult2 {
    public final Object source;

    public CaptureResult2(Object source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "CaptureResult2(" + this.source + ")";
    }
}
