package androidx.lifecycle;

// Mutable live data: anyone may set the value.
public class c0_2 extends a0_2 {
    public c0_2(Object value) {
        super(value);
    }

    public void setValue(Object newValue) {
        dispatch(newValue);
    }
}
