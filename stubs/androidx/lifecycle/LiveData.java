// Stand-in for androidx.lifecycle.LiveData: a value holder whose observers get each new value; postValue goes through the main looper,
// and observers are added and removed on the main thread only.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LiveData<T> {
    private final List<Obs> observers = new CopyOnWriteArrayList<>();
    private volatile T data;
    private volatile int version = -1;

    /** An observer with the last version it was given, so no value reaches it twice. */
    private final class Obs {
        final Observer<? super T> o;
        int seen = -1;

        Obs(Observer<? super T> o) {
            this.o = o;
        }

        synchronized void deliver() {
            if (seen < version) {
                seen = version;
                o.onChanged(data);
            }
        }
    }

    /**
     * No main-thread check here, unlike AndroidX, where setValue throws when called off the main
     * thread.
     */
    protected void setValue(T value) {
        data = value;
        version++;
        for (Obs w : observers) {
            w.deliver();
        }
    }

    /**
     * Each call posts its own task and every value is set, unlike AndroidX, which keeps only the
     * latest value while a post is still pending.
     */
    protected void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    public T getValue() {
        return data;
    }

    public void observeForever(Observer<? super T> observer) {
        assertMainThread("observeForever");
        Obs w = new Obs(observer);
        boolean first;
        synchronized (this) {
            first = observers.isEmpty();
            // Adding the same observer a second time gives it a second wrapper here, while
            // AndroidX ignores the repeat.
            observers.add(w);
        }
        if (first) {
            onActive();
        }
        w.deliver();
    }

    public void removeObserver(Observer<? super T> observer) {
        assertMainThread("removeObserver");
        boolean last;
        synchronized (this) {
            last = observers.removeIf(w -> w.o == observer) && observers.isEmpty();
        }
        if (last) {
            onInactive();
        }
    }

    private static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    public boolean hasActiveObservers() {
        return !observers.isEmpty();
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
