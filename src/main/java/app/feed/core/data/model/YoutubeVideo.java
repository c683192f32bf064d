/*
 * Reuses YoutubeSearchResult.fill for the shared columns, then adds id and type_id, so its cursor
 * needs all ten columns.
 */
package app.feed.core.data.model;

import android.database.Cursor;

/** A row of youtube_video: a search result's columns plus its own id and type. */
public class YoutubeVideo extends YoutubeSearchResult {
    public int id;
    public int typeId;

    public static YoutubeVideo from(Cursor c) {
        YoutubeVideo v = fill(new YoutubeVideo(), c);
        v.id = c.getInt(c.getColumnIndexOrThrow("id"));
        v.typeId = c.getInt(c.getColumnIndexOrThrow("type_id"));
        return v;
    }
}
