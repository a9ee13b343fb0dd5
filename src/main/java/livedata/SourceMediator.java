package livedata;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.d0_2;

import collections.LinkedEntry;
import collections.LinkedEntryMap;

// Live data fed by other live data: its sources are observed only while it has observers.
public class SourceMediator extends c0_2 {
    public final LinkedEntryMap sources = new LinkedEntryMap();

    public SourceMediator() {
        super(null);
    }

    @Override
    public void d(d0_2 observer) {
        super.d(observer);
        if (activeCount == 1) {
            for (LinkedEntry e = sources.head; e != null; e = e.next) {
                ((b0_2) e.value).a.d((b0_2) e.value);
            }
        }
    }

    @Override
    public void g(d0_2 observer) {
        super.g(observer);
        if (activeCount == 0) {
            for (LinkedEntry e = sources.head; e != null; e = e.next) {
                ((b0_2) e.value).a.g((b0_2) e.value);
            }
        }
    }
}
