// Stand-in for androidx.room.paging.LimitOffsetDataSource: runs a Room query for all its rows; invalidates itself on the next write.
package f.y.r;

import android.database.Cursor;

import androidx.paging.DataSource;

import java.util.List;

public abstract class a<T> extends DataSource<Integer, T> {
    private final f.y.h_2 roomDb;
    private final f.y.j_2 roomQuery;

    public a(f.y.h_2 db, f.y.j_2 query) {
        roomDb = db;
        roomQuery = query;
        db.getInvalidationTracker().addObserver(new Runnable() {
            @Override
            public void run() {
                db.getInvalidationTracker().removeObserver(this);
                invalidate();
            }
        });
    }

    @Override
    public List<T> load() {
        try (Cursor cursor = roomDb.query(roomQuery.getSql(), roomQuery.getArgs())) {
            return convertRows(cursor);
        }
    }

    protected abstract List<T> convertRows(Cursor cursor);
}
