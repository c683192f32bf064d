// Stand-in for androidx.lifecycle.MediatorLiveData: l adds a source, observed only while this has observers; m removes one.
package f.q;

import androidx.lifecycle.LiveData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class p<T> extends r<T> {
    private final Map<LiveData, s> sources = new ConcurrentHashMap<>();

    public <S> void l(LiveData<S> source, s<? super S> onChanged) {
        sources.put(source, onChanged);
        if (hasActiveObservers()) {
            source.observeForever(onChanged);
        }
    }

    public <S> void m(LiveData<S> source) {
        s onChanged = sources.remove(source);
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
