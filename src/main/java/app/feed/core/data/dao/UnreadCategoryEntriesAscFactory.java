/*
 * Category, unread filter and oldest-first order all live in the given query.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** Unread entries of one category, oldest first. */
public class UnreadCategoryEntriesAscFactory extends EntryFactory {
    public UnreadCategoryEntriesAscFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
