/*
 * A named EntryFactory; the bookmark filter and oldest-first order come from the given query.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Bookmarked entries, oldest first. */
public class BookmarkedEntriesAscFactory extends EntryFactory {
    public BookmarkedEntriesAscFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
