/*
 * Only holds the database, which YoutubeTypesLiveData reads through dao.database to run its query.
 */
package app.feed.core.data.dao;

import com.feed.app.data.dao.YoutubeTypeDao;
import com.zenvefen.biashara.db.AppDatabase;

public final class YoutubeTypeDaoImpl implements YoutubeTypeDao {
    public final AppDatabase database;

    public YoutubeTypeDaoImpl(AppDatabase database) {
        this.database = database;
    }
}
