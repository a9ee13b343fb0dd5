/*
 * Live data that starts observing every registered source when it gains an observer and stops
 * observing them when observers drop away. sources is a linked map walked from its head.
 */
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
    public void observeForever(Observer observer) {
        super.observeForever(observer);
        // The check follows super.observeForever and sees the count that call left; sources are
        // subscribed only when that count is 1, so a second observer leaves them as they are.
        if (activeCount == 1) {
            for (LinkedEntry e = sources.head; e != null; e = e.next) {
                ((MediatorSource) e.value).liveData.observeForever((MediatorSource) e.value);
            }
        }
    }

    @Override
    public void removeObserver(Observer observer) {
        super.removeObserver(observer);
        // A count of 0 after removal means the last observer has left, so each source stops
        // feeding its MediatorSource.
        if (activeCount == 0) {
            for (LinkedEntry e = sources.head; e != null; e = e.next) {
                ((MediatorSource) e.value).liveData.removeObserver((MediatorSource) e.value);
            }
        }
    }
}
