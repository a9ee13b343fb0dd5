/*
 * Pairs a source with the observer it feeds; once this object is registered on liveData, each
 * value of that source reaches observer unchanged.
 */
package androidx.lifecycle;

// A mediator's source: observes liveData and forwards its values to observer.
public final class MediatorSource implements Observer {
    public final LiveData liveData;
    public final Observer observer;

    public MediatorSource(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        observer.onChanged(value);
    }
}
