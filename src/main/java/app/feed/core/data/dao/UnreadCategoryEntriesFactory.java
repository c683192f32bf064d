/*
 * An EntryFactory whose category, unread filter and order come from its query.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Unread entries of one category, newest first. */
public class UnreadCategoryEntriesFactory extends EntryFactory {
    public UnreadCategoryEntriesFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
