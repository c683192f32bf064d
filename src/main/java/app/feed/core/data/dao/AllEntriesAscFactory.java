/*
 * The oldest-first order comes only from the query given; EntryFactory maps the rows.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** All entries, oldest first. */
public class AllEntriesAscFactory extends EntryFactory {
    public AllEntriesAscFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
