/*
 * A single-method interface, so a lambda can serve as an observer.
 */
package androidx.lifecycle;

// Observer of a live value: onChanged() receives each value the live data dispatches.
public interface Observer {
    void onChanged(Object value);
}
