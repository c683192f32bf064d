/*
 * compute runs on the executor passed in, queries the database with the stored SQL and args, and
 * maps each row through YoutubeType.from. The constructor hooks invalidate into the database's
 * invalidation tracker, which makes ComputableLiveData run compute again.
 */
package app.feed.core.data.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.RoomSQLiteQuery;

import app.feed.core.data.model.YoutubeType;

import com.zenvefen.biashara.db.AppDatabase;

import java.util.List;
import java.util.concurrent.Executor;

/** The youtube_type rows of a query, computed again after every write to the database. */
public class YoutubeTypesLiveData extends ComputableLiveData<List<YoutubeType>> {
    private final AppDatabase database;
    private final RoomSQLiteQuery query;

    public YoutubeTypesLiveData(YoutubeTypeDaoImpl dao, Executor executor, RoomSQLiteQuery query) {
        super(executor);
        this.database = dao.database;
        this.query = query;
        database.getInvalidationTracker().addObserver(this::invalidate);
    }

    @Override
    protected List<YoutubeType> compute() {
        // The cursor is closed once mapping finishes, even if mapping throws.
        try (Cursor cursor = database.query(query.getSql(), query.getArgs())) {
            return RowsFactory.map(cursor, YoutubeType::from);
        }
    }
}
