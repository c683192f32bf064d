/*
 * Relies wholly on its query for the category and order; rows map through EntryFactory.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Entries of one category, newest first. */
public class CategoryEntriesFactory extends EntryFactory {
    public CategoryEntriesFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
