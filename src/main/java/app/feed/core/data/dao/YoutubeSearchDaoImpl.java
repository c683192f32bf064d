/*
 * Only holds the database, so YoutubeSearchFactory can run its queries through dao.database.
 */
package app.feed.core.data.dao;

import com.feed.app.data.dao.YoutubeSearchDao;
import com.zenvefen.biashara.db.AppDatabase;

public final class YoutubeSearchDaoImpl implements YoutubeSearchDao {
    public final AppDatabase database;

    public YoutubeSearchDaoImpl(AppDatabase database) {
        this.database = database;
    }
}
