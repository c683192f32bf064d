/*
 * A named EntryFactory; the bookmark filter and search terms must already be in the query.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Bookmarked entries matching a search. */
public class BookmarkedSearchEntriesFactory extends EntryFactory {
    public BookmarkedSearchEntriesFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
