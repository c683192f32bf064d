/*
 * Search terms are already bound in the query; this only names an EntryFactory.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Entries matching a search. */
public class SearchEntriesFactory extends EntryFactory {
    public SearchEntriesFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
