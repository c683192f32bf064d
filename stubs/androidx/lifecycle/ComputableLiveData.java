// Stand-in for androidx.lifecycle.ComputableLiveData: the LiveData from getLiveData computes on the executor when it gets observers or when invalidated while observed.
package androidx.lifecycle;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ComputableLiveData<T> {
    private final LiveData<T> liveData = new Live();
    private final Executor executor;
    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private final AtomicBoolean computing = new AtomicBoolean();

    public ComputableLiveData(Executor executor) {
        this.executor = executor;
    }

    /** The LiveData: starts a refresh when it gets its first observer. */
    private final class Live extends LiveData<T> {
        @Override
        protected void onActive() {
            executor.execute(ComputableLiveData.this::refresh);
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
                        ((Live) liveData).postValue(value);
                    }
                } finally {
                    computing.set(false);
                }
            }
        } while (computed && invalid.get());
    }

    /**
     * Checks and schedules on the calling thread, unlike AndroidX, which first moves to the main
     * thread to do both.
     */
    public void invalidate() {
        if (invalid.compareAndSet(false, true) && liveData.hasActiveObservers()) {
            executor.execute(this::refresh);
        }
    }

    public LiveData<T> getLiveData() {
        return liveData;
    }

    protected abstract T compute();
}
