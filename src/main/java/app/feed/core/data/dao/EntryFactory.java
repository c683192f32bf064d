/*
 * Binds RowsFactory to Entry.from, so every query given must select all the columns Entry.from
 * reads by name.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

import app.feed.core.data.model.Entry;

/** Base of the entry list factories: rows of an entries query as Entry. */
public class EntryFactory extends RowsFactory<Entry> {
    public EntryFactory(EntryDaoImpl dao, RoomSQLiteQuery query) {
        super(dao.database, query, Entry::from);
    }
}
