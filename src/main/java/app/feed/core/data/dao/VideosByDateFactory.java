/*
 * The newest-first order comes from the query; VideoFactory maps the rows.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** A type's videos, newest first. */
public class VideosByDateFactory extends VideoFactory {
    public VideosByDateFactory(YoutubeVideoDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
