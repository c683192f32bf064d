// Stand-in for the ComputableLiveData of LivePagedListBuilder: builds a PagedList from a new DataSource, again whenever that one is invalidated.
package f.v;

import f.q.c;

import java.util.concurrent.Executor;

public class e_2<K, V> extends c<g_2<V>> {
    private final d_2.a<K, V> factory;
    private final g_2.e_2 config;
    private final Executor notifyExecutor;
    private final g_2.c_2 boundary;
    private final Runnable onInvalidated = this::invalidate;
    private d_2<K, V> source;

    public e_2(Executor fetch, Object initialKey, d_2.a<K, V> factory, g_2.e_2 config, Executor notify, Executor fetch2, g_2.c_2 boundary) {
        super(fetch);
        this.factory = factory;
        this.config = config;
        this.notifyExecutor = notify;
        this.boundary = boundary;
    }

    @Override
    protected g_2<V> compute() {
        // A source invalidated before its callback was added is replaced at once.
        do {
            if (source != null) {
                source.removeInvalidatedCallback(onInvalidated);
            }
            source = factory.create();
            source.addInvalidatedCallback(onInvalidated);
        } while (source.isInvalid());
        return new g_2<>(source.load(), config, boundary, notifyExecutor);
    }
}
