/*
 * A plain holder for one entries row, filled by from. Columns are looked up by name, so their
 * order in the query does not matter.
 */
package app.feed.core.data.model;

import android.database.Cursor;

/** One row of the entry lists: the 11 columns they select. */
public class Entry {
    public int id;
    public int feedId;
    public String title;
    public String date;
    public long dateMillis;
    public String url;
    public String thumbUrl;
    public String excerpt;
    public boolean isUnread;
    public boolean isRecentRead;
    public boolean isBookmarked;

    /**
     * Reads the cursor's current row without moving the cursor. It throws if any of the eleven
     * columns is missing, and each flag is true for any non-zero integer, so 2 counts as unread.
     */
    public static Entry from(Cursor c) {
        Entry e = new Entry();
        e.id = c.getInt(c.getColumnIndexOrThrow("id"));
        e.feedId = c.getInt(c.getColumnIndexOrThrow("feed_id"));
        e.title = c.getString(c.getColumnIndexOrThrow("title"));
        e.date = c.getString(c.getColumnIndexOrThrow("date"));
        e.dateMillis = c.getLong(c.getColumnIndexOrThrow("date_millis"));
        e.url = c.getString(c.getColumnIndexOrThrow("url"));
        e.thumbUrl = c.getString(c.getColumnIndexOrThrow("thumb_url"));
        e.excerpt = c.getString(c.getColumnIndexOrThrow("excerpt"));
        e.isUnread = c.getInt(c.getColumnIndexOrThrow("is_unread")) != 0;
        e.isRecentRead = c.getInt(c.getColumnIndexOrThrow("is_recent_read")) != 0;
        e.isBookmarked = c.getInt(c.getColumnIndexOrThrow("is_bookmarked")) != 0;
        return e;
    }
}
