/*
 * Binds RowsFactory to YoutubeSearchResult.from, so a query must select the eight youtube_search
 * columns it reads by name.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

import app.feed.core.data.model.YoutubeSearchResult;

/** Rows of a youtube_search query as YoutubeSearchResult. */
public class YoutubeSearchFactory extends RowsFactory<YoutubeSearchResult> {
    public YoutubeSearchFactory(YoutubeSearchDaoImpl dao, RoomSQLiteQuery query) {
        super(dao.database, query, YoutubeSearchResult::from);
    }
}
