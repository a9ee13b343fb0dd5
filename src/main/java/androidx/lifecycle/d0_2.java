package androidx.lifecycle;

// Observer of a live value: a() receives each value the live data dispatches.
public interface d0_2 {
    void a(Object value);
}
