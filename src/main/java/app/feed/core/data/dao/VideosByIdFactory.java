/*
 * Id order comes from the given query; rows map through VideoFactory.
 */
package app.feed.core.data.dao;

import androidx.room.RoomSQLiteQuery;

/** A type's videos in id order. */
public class VideosByIdFactory extends VideoFactory {
    public VideosByIdFactory(YoutubeVideoDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
