/*
 * Binds RowsFactory to YoutubeVideo.from, so a given query must select the search-result columns
 * plus id and type_id.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

import app.feed.core.data.model.YoutubeVideo;

/** Base of the video list factories: rows of a youtube_video query as YoutubeVideo. */
public class VideoFactory extends RowsFactory<YoutubeVideo> {
    public VideoFactory(YoutubeVideoDaoImpl dao, RoomSQLiteQuery query) {
        super(dao.database, query, YoutubeVideo::from);
    }
}
