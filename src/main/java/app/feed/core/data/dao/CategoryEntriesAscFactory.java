/*
 * The category and oldest-first order come from the query; EntryFactory maps its rows.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Entries of one category, oldest first. */
public class CategoryEntriesAscFactory extends EntryFactory {
    public CategoryEntriesAscFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
