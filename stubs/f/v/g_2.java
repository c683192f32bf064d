// Stand-in for androidx.paging.PagedList: holds all rows; tells the boundary callback when empty or when reads near the end.
package f.v;

import java.util.AbstractList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class g_2<T> extends AbstractList<T> {
    private final List<T> rows;
    private final int prefetchDistance;
    private final c_2 boundary;
    private final Executor notifyExecutor;
    private final AtomicBoolean endSent = new AtomicBoolean();

    g_2(List<T> rows, e_2 config, c_2 boundary, Executor notifyExecutor) {
        this.rows = rows;
        this.prefetchDistance = config.prefetchDistance;
        this.boundary = boundary;
        this.notifyExecutor = notifyExecutor;
        if (rows.isEmpty() && boundary != null) {
            notifyExecutor.execute(boundary::b);
        }
    }

    @Override
    public T get(int i) {
        T row = rows.get(i);
        if (boundary != null && i >= rows.size() - prefetchDistance && endSent.compareAndSet(false, true)) {
            T last = rows.get(rows.size() - 1);
            notifyExecutor.execute(() -> boundary.a(last));
        }
        return row;
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** PagedList.Config. */
    public static class e_2 {
        public final int pageSize;
        public final int prefetchDistance;

        public e_2(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint, Object unused) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
        }
    }

    /** PagedList.BoundaryCallback: b when the list is empty, a with the last row when reads reach the end. */
    public abstract static class c_2 {
        public void a(Object itemAtEnd) {
        }

        public void b() {
        }
    }
}
