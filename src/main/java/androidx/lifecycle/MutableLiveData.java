/*
 * Exposes dispatch publicly: setValue stores the value and notifies every current observer
 * synchronously before it returns.
 */
package androidx.lifecycle;

// Mutable live data: anyone may set the value.
public class MutableLiveData extends LiveData {
    public MutableLiveData(Object value) {
        super(value);
    }

    public void setValue(Object newValue) {
        dispatch(newValue);
    }
}
