package livedata;

import androidx.lifecycle.MediatorSource;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import collections.LinkedEntry;
import collections.LinkedEntryMap;

// Live data fed by other live data: its sources are observed only while it has observers.
public class SourceMediator extends MutableLiveData {
    public final LinkedEntryMap sources = new LinkedEntryMap();

    public SourceMediator() {
        super(null);
    }

    @Override
    public void d(Observer observer) {
        super.d(observer);
        if (activeCount == 1) {
            for (LinkedEntry e = sources.head; e != null; e = e.next) {
                ((MediatorSource) e.value).a.d((MediatorSource) e.value);
            }
        }
    }

    @Override
    public void g(Observer observer) {
        super.g(observer);
        if (activeCount == 0) {
            for (LinkedEntry e = sources.head; e != null; e = e.next) {
                ((MediatorSource) e.value).a.g((MediatorSource) e.value);
            }
        }
    }
}
