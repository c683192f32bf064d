// Stand-in for androidx.paging.DataSource: load gives all rows at once; invalidate tells the callbacks once.
package androidx.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DataSource<K, V> {
    private final List<Runnable> callbacks = new CopyOnWriteArrayList<>();
    private final AtomicBoolean invalid = new AtomicBoolean();

    public abstract List<V> load();

    /**
     * Takes a Runnable here, where AndroidX takes a DataSource.InvalidatedCallback.
     */
    public void addInvalidatedCallback(Runnable callback) {
        callbacks.add(callback);
    }

    public void removeInvalidatedCallback(Runnable callback) {
        callbacks.remove(callback);
    }

    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            callbacks.forEach(Runnable::run);
        }
    }

    public boolean isInvalid() {
        return invalid.get();
    }

    /** Factory: a new DataSource for each (re)load. */
    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();
    }
}
