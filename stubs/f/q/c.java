// Stand-in for androidx.lifecycle.ComputableLiveData: b computes on the executor when it gets observers or when invalidated while observed.
package f.q;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class c<T> {
    public final LiveData<T> b = new Live();
    private final Executor executor;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean();

    public c(Executor executor) {
        this.executor = executor;
    }

    /** The LiveData: starts a refresh when it gets its first observer. */
    private final class Live extends LiveData<T> {
        @Override
        protected void onActive() {
            executor.execute(c.this::refresh);
        }

        @Override
        protected void postValue(T value) {
            super.postValue(value);
        }
    }

    /** Computes while invalid (again if invalidated meanwhile) and posts the last result. */
    private void refresh() {
        boolean computed;
        do {
            computed = false;
            if (computing.compareAndSet(false, true)) {
                try {
                    T value = null;
                    while (invalid.compareAndSet(true, false)) {
                        computed = true;
                        value = compute();
                    }
                    if (computed) {
                        ((Live) b).postValue(value);
                    }
                } finally {
                    computing.set(false);
                }
            }
        } while (computed && invalid.get());
    }

    public void invalidate() {
        if (invalid.compareAndSet(false, true) && b.hasActiveObservers()) {
            executor.execute(this::refresh);
        }
    }

    protected abstract T compute();
}
