/*
 * Unread filtering and oldest-first ordering are in the query; rows map through EntryFactory.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Unread entries, oldest first. */
public class UnreadEntriesAscFactory extends EntryFactory {
    public UnreadEntriesAscFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
