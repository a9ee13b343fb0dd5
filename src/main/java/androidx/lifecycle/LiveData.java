/*
 * Holds one value and pushes each dispatched value to the registered observers in registration
 * order; activeCount equals the number of observers.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// Live data: holds a value and hands each new value to the observers registered with observeForever().
public class LiveData {
    public final LinkedHashSet<Observer> observers = new LinkedHashSet<>();
    public int activeCount;
    protected Object value;

    public LiveData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    // Observes forever: the observer stays active until removed with removeObserver().
    public void observeForever(Observer observer) {
        // add returns false for an observer that is already registered, so registering twice
        // neither duplicates callbacks nor inflates activeCount.
        if (observers.add(observer)) {
            activeCount++;
        }
    }

    public void removeObserver(Observer observer) {
        if (observers.remove(observer)) {
            activeCount--;
        }
    }

    protected void dispatch(Object newValue) {
        value = newValue;
        // Iterating a copy lets an observer remove itself or others during onChanged without a
        // ConcurrentModificationException; such changes take effect from the next dispatch.
        List<Observer> snapshot = new ArrayList<>(observers);
        for (Observer observer : snapshot) {
            observer.onChanged(newValue);
        }
    }
}
