/*
 * Base for lookup hosts whose single store field holds different things depending on the
 * constructor: a ResourceHolder, a HashMap for kind 1, an ArrayList for any other kind, or nothing
 * from the no-argument form. getOrCompute casts store to HashMap and release casts it to
 * ResourceHolder, so each works only with the matching constructor. Subclasses supply create,
 * which getOrCompute calls on a cache miss, along with accept and describe.
 */
package app.slots;

import android.content.Context;

import guards.Guards;

import java.util.ArrayList;
import java.util.HashMap;

import visiting.Visitor;

import slottable.SourceEntry;
import slottable.SourceInfo;

import hosting.FailureWrapper;
import hosting.LookupHost;
import hosting.Releasable;
import hosting.ResourceHolder;

import config.ConfigRef;

import executors.ExecutorRef;

public abstract class SourceLookupBase implements LookupHost {
    public Object store;

    public abstract void accept(Visitor visitor);

    /**
     * Depth-first search through nested SourceInfo children for a SourceEntry equal to candidate.
     * A null children list counts as a match, an empty one as no match, and any other child type
     * throws IllegalStateException.
     */
    public boolean containsSourceInfo(SourceInfo source, Object candidate) {
        ArrayList children = source.children;
        if (children == null) {
            return true;
        }
        int n = children.size();
        for (int i = 0; i < n; i++) {
            Object child = children.get(i);

            if (child instanceof SourceEntry) {
                if (child.equals(candidate)) {
                    return true;
                }
            } else if (child instanceof SourceInfo) {
                if (containsSourceInfo((SourceInfo) child, candidate)) {
                    return true;
                }
            } else {
                throw new IllegalStateException("Unexpected child source info " + child);
            }
        }
        return false;
    }

    public abstract Object create(Object key);

    public abstract String describe();

    @Override
    public Context context() {
        throw null;
    }

    @Override
    public ConfigRef config() {
        throw null;
    }

    @Override
    public ExecutorRef executor() {
        throw null;
    }

    @Override
    public Releasable releasable() {
        throw null;
    }

    @Override
    public FailureWrapper failureWrapper() {
        throw null;
    }

    /**
     * Runs under the map's monitor, so create is called at most once per key across threads.
     * Testing containsKey rather than null means a computed null is stored and later returned
     * without calling create again.
     */
    public Object getOrCompute(Object key) {
        synchronized ((HashMap) this.store) {
            if (!((HashMap) this.store).containsKey(key)) {
                Object computed = create(key);
                ((HashMap) this.store).put(key, computed);
                return computed;
            }
            return ((HashMap) this.store).get(key);
        }
    }

    public void onEntryAdded(SourceInfo sourceInfo, Object obj) {
    }

    /**
     * The releasable is detached from its holder before being closed.
     */
    public void release() {
        ResourceHolder resourceHolder = (ResourceHolder) this.store;
        Releasable releasable = resourceHolder.releasable;
        ResourceHolder.detach(releasable);
        releasable.close();
    }

    public SourceLookupBase(ResourceHolder resourceHolder) {
        Guards.checkNotNull(resourceHolder);
        this.store = resourceHolder;
    }

    // Kind 1 backs the store with a map for getOrCompute, any other kind with a list.
    public SourceLookupBase(int kind) {
        switch (kind) {
            case 1:
                this.store = new HashMap<>();
                return;
            default:
                this.store = new ArrayList<>();
                return;
        }
    }

    public SourceLookupBase() {
    }
}
