/*
 * Adds nothing to EntryFactory; the newest-first order lives in the query passed in.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** All entries, newest first. */
public class AllEntriesFactory extends EntryFactory {
    public AllEntriesFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
