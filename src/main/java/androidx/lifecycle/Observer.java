package androidx.lifecycle;

// Observer of a live value: a() receives each value the live data dispatches.
public interface Observer {
    void a(Object value);
}
