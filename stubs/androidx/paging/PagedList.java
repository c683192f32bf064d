// Stand-in for androidx.paging.PagedList: holds all rows; tells the boundary callback when empty or when reads near the end.
package androidx.paging;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class PagedList<T> extends AbstractList<T> {
    private final List<T> rows;
    private final int prefetchDistance;
    private final BoundaryCallback boundary;
    private final Executor notifyExecutor;
    private final AtomicBoolean endSent = new AtomicBoolean();

    PagedList(List<T> rows, Config config, BoundaryCallback boundary, Executor notifyExecutor) {
        this.rows = rows;
        this.prefetchDistance = config.prefetchDistance;
        this.boundary = boundary;
        this.notifyExecutor = notifyExecutor;
        if (rows.isEmpty() && boundary != null) {
            notifyExecutor.execute(boundary::onZeroItemsLoaded);
        }
    }

    @Override
    public T get(int i) {
        T row = rows.get(i);
        // Reading with get triggers the end callback here, unlike AndroidX, where get only returns
        // the item and loadAround starts the prefetch check.
        if (boundary != null && i >= rows.size() - prefetchDistance && endSent.compareAndSet(false, true)) {
            T last = rows.get(rows.size() - 1);
            notifyExecutor.execute(() -> boundary.onItemAtEndLoaded(last));
        }
        return row;
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** PagedList.Config. */
    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;

        /**
         * Only pageSize and prefetchDistance are kept; the other arguments are dropped, so
         * placeholders and the initial load size have no effect here, unlike AndroidX.
         */
        public Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, Object unused) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
        }
    }

    /** PagedList.BoundaryCallback: onZeroItemsLoaded when the list is empty, onItemAtEndLoaded with the last row when reads reach the end. */
    public abstract static class BoundaryCallback {
        public void onItemAtEndLoaded(Object itemAtEnd) {
        }

        public void onZeroItemsLoaded() {
        }
    }
}
