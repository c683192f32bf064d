/*
 * Only holds the database, so the entry list factories can reach it through dao.database.
 */
package app.feed.core.data.dao;

import com.feed.app.data.dao.EntryDao;
import com.zenvefen.biashara.db.AppDatabase;

public final class EntryDaoImpl implements EntryDao {
    public final AppDatabase database;

    public EntryDaoImpl(AppDatabase database) {
        this.database = database;
    }
}
