package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// Live data: holds a value and hands each new value to the observers registered with d().
public class a0_2 {
    public final LinkedHashSet<d0_2> observers = new LinkedHashSet<>();
    public int activeCount;
    protected Object value;

    public a0_2(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }

    // Observes forever: the observer stays active until removed with g().
    public void d(d0_2 observer) {
        if (observers.add(observer)) {
            activeCount++;
        }
    }

    public void g(d0_2 observer) {
        if (observers.remove(observer)) {
            activeCount--;
        }
    }

    protected void dispatch(Object newValue) {
        value = newValue;
        List<d0_2> snapshot = new ArrayList<>(observers);
        for (d0_2 observer : snapshot) {
            observer.a(newValue);
        }
    }
}
