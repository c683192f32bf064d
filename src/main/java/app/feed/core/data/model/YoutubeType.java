/*
 * A mutable holder mapped from a youtube_type row by column name. is_channel is true for any
 * non-zero value, and a missing column makes from throw.
 */
package app.feed.core.data.model;

import android.database.Cursor;

/** A row of youtube_type: a channel or playlist the user follows. */
public class YoutubeType {
    public int id;
    public String uniqueId;
    public String title;
    public boolean isChannel;
    /**
     * order_num as stored; any sorting is left to the query.
     */
    public int orderNum;

    public static YoutubeType from(Cursor c) {
        YoutubeType t = new YoutubeType();
        t.id = c.getInt(c.getColumnIndexOrThrow("id"));
        t.uniqueId = c.getString(c.getColumnIndexOrThrow("unique_id"));
        t.title = c.getString(c.getColumnIndexOrThrow("title"));
        t.isChannel = c.getInt(c.getColumnIndexOrThrow("is_channel")) != 0;
        t.orderNum = c.getInt(c.getColumnIndexOrThrow("order_num"));
        return t;
    }
}
