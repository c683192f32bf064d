// Stand-in for androidx.lifecycle.MediatorLiveData: addSource adds a source, observed only while this has observers; removeSource removes one.
package androidx.lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MediatorLiveData<T> extends MutableLiveData<T> {
    private final Map<LiveData, Observer> sources = new ConcurrentHashMap<>();

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        // Adding a source again replaces its observer here; AndroidX throws if the observer
        // differs and ignores an identical repeat.
        sources.put(source, onChanged);
        if (hasActiveObservers()) {
            source.observeForever(onChanged);
        }
    }

    public <S> void removeSource(LiveData<S> source) {
        Observer onChanged = sources.remove(source);
        if (onChanged != null) {
            source.removeObserver(onChanged);
        }
    }

    @Override
    protected void onActive() {
        sources.forEach(LiveData::observeForever);
    }

    @Override
    protected void onInactive() {
        sources.forEach(LiveData::removeObserver);
    }
}
