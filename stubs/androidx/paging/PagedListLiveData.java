// Stand-in for the live data LivePagedListBuilder builds (an anonymous ComputableLiveData there, so no public name): builds a PagedList from a new DataSource, again whenever that one is invalidated.
package androidx.paging;

import androidx.lifecycle.ComputableLiveData;

import java.util.concurrent.Executor;

public class PagedListLiveData<K, V> extends ComputableLiveData<PagedList<V>> {
    private final DataSource.Factory<K, V> factory;
    private final PagedList.Config config;
    private final Executor notifyExecutor;
    private final PagedList.BoundaryCallback boundary;
    private final Runnable onInvalidated = this::invalidate;
    private DataSource<K, V> source;

    /**
     * initialKey and fetch2 are ignored and rows load all at once in compute; AndroidX starts from
     * the key the previous list reached and loads pages on the fetch executor.
     */
    public PagedListLiveData(Executor fetch, Object initialKey, DataSource.Factory<K, V> factory, PagedList.Config config, Executor notify, Executor fetch2, PagedList.BoundaryCallback boundary) {
        super(fetch);
        this.factory = factory;
        this.config = config;
        this.notifyExecutor = notify;
        this.boundary = boundary;
    }

    @Override
    protected PagedList<V> compute() {
        // A source invalidated before its callback was added is replaced at once.
        do {
            if (source != null) {
                source.removeInvalidatedCallback(onInvalidated);
            }
            source = factory.create();
            source.addInvalidatedCallback(onInvalidated);
        } while (source.isInvalid());
        return new PagedList<>(source.load(), config, boundary, notifyExecutor);
    }
}
