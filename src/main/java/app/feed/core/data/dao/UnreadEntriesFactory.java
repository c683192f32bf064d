/*
 * Unread filter and newest-first order live in the query passed in.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Unread entries, newest first. */
public class UnreadEntriesFactory extends EntryFactory {
    public UnreadEntriesFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
