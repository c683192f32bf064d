// Stand-in for androidx.room.paging.LimitOffsetDataSource: runs a Room query for all its rows; invalidates itself on the next write.
package androidx.room.paging;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

public abstract class LimitOffsetDataSource<T> extends DataSource<Integer, T> {
    private final RoomDatabase roomDb;
    private final RoomSQLiteQuery roomQuery;

    public LimitOffsetDataSource(RoomDatabase db, RoomSQLiteQuery query) {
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
        // Loads every row at once, unlike Room, which counts the rows and reads them in
        // LIMIT/OFFSET pages.
        try (Cursor cursor = roomDb.query(roomQuery.getSql(), roomQuery.getArgs())) {
            return convertRows(cursor);
        }
    }

    protected abstract List<T> convertRows(Cursor cursor);
}
