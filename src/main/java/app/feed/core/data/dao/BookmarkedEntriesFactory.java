/*
 * A named EntryFactory whose bookmark filter and ordering come entirely from its query.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Bookmarked entries, newest first. */
public class BookmarkedEntriesFactory extends EntryFactory {
    public BookmarkedEntriesFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
