/*
 * Holds one search result mapped from a cursor by column name. fill is shared with YoutubeVideo,
 * so both read the same eight columns.
 */
package app.feed.core.data.model;

import android.database.Cursor;

/** A row of youtube_search. */
public class YoutubeSearchResult {
    public String videoId;
    public String title;
    public String channel;
    public String date;
    public long dateMillis;
    public String duration;
    public String views;
    public String thumbUrl;

    public static YoutubeSearchResult from(Cursor c) {
        return fill(new YoutubeSearchResult(), c);
    }

    /**
     * Generic so that YoutubeVideo.from gets its own type back and can add id and type_id. Reads
     * the current row without moving the cursor, and throws if a column is missing.
     */
    static <T extends YoutubeSearchResult> T fill(T r, Cursor c) {
        r.videoId = c.getString(c.getColumnIndexOrThrow("video_id"));
        r.title = c.getString(c.getColumnIndexOrThrow("title"));
        r.channel = c.getString(c.getColumnIndexOrThrow("channel"));
        r.date = c.getString(c.getColumnIndexOrThrow("date"));
        r.dateMillis = c.getLong(c.getColumnIndexOrThrow("date_millis"));
        r.duration = c.getString(c.getColumnIndexOrThrow("duration"));
        r.views = c.getString(c.getColumnIndexOrThrow("views"));
        r.thumbUrl = c.getString(c.getColumnIndexOrThrow("thumb_url"));
        return r;
    }
}
