/*
 * Only holds the database, which the video list factories read through dao.database.
 */
package app.feed.core.data.dao;

import com.feed.app.data.dao.YoutubeVideoDao;
import com.zenvefen.biashara.db.AppDatabase;

public final class YoutubeVideoDaoImpl implements YoutubeVideoDao {
    public final AppDatabase database;

    public YoutubeVideoDaoImpl(AppDatabase database) {
        this.database = database;
    }
}
