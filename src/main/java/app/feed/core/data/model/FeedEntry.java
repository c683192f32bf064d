/*
 * Carries one feed item between the parsers, the sync worker and DataRepository. Every field
 * except author is fixed at construction. DataRepository stores title, link, description, pubDate,
 * imageUrl, unread and bookmarked, but not guid, playbackSeconds, mimeType or deleted.
 */
package app.feed.core.data.model;

/** An entry as the parsers read it and the sync stores it; pubDate is epoch millis. */
public class FeedEntry {
    /**
     * 0 for a freshly parsed item; the stored row id when read back by getEntryByGuid.
     */
    public final int id;
    public final int sourceId;
    public final String link;
    public final String title;
    public final String description;
    public final long pubDate;
    /**
     * JsonFeedParser and getEntryByGuid both set this to the same value as link.
     */
    public final String guid;
    public final String imageUrl;
    public final long playbackSeconds;
    public final String mimeType;
    public final boolean unread;
    public final boolean bookmarked;
    public final boolean deleted;
    /** Not a constructor argument: the parsers set it where the feed names one. */
    public String author;

    public FeedEntry(int id, int sourceId, String link, String title, String description, long pubDate,
                     String guid, String imageUrl, long playbackSeconds, String mimeType,
                     boolean unread, boolean bookmarked, boolean deleted) {
        this.id = id;
        this.sourceId = sourceId;
        this.link = link;
        this.title = title;
        this.description = description;
        this.pubDate = pubDate;
        this.guid = guid;
        this.imageUrl = imageUrl;
        this.playbackSeconds = playbackSeconds;
        this.mimeType = mimeType;
        this.unread = unread;
        this.bookmarked = bookmarked;
        this.deleted = deleted;
    }
}
