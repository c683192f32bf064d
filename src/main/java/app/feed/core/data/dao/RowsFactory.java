/*
 * Turns one Room query into paged lists of objects. Each create() makes a new
 * LimitOffsetDataSource over the same query and database, and every loaded page's cursor is mapped
 * row by row through from.
 */
package app.feed.core.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.zenvefen.biashara.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** A paging factory whose DataSources run one query and map each row with from. */
public class RowsFactory<T> extends DataSource.Factory<Integer, T> {
    private final AppDatabase database;
    private final RoomSQLiteQuery query;
    private final Function<Cursor, T> from;

    RowsFactory(AppDatabase database, RoomSQLiteQuery query, Function<Cursor, T> from) {
        this.database = database;
        this.query = query;
        this.from = from;
    }

    @Override
    public DataSource<Integer, T> create() {
        // A fresh DataSource for each create() call, since the paging library asks for a new one
        // after each invalidation.
        return new LimitOffsetDataSource<T>(database, query) {
            @Override
            protected List<T> convertRows(Cursor cursor) {
                return map(cursor, from);
            }
        };
    }

    /**
     * Walks from the cursor's current position to its end, adding one object per row; an empty
     * cursor gives an empty list. The cursor is not closed here, so the caller owns it.
     */
    static <T> List<T> map(Cursor cursor, Function<Cursor, T> from) {
        List<T> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(from.apply(cursor));
        }
        return rows;
    }
}
