/*
 * Pairs a feed's row id with its URL, so the sync can fetch the feed and tag its entries.
 */
package app.feed.core.data.model;

/** A feed to fetch: its row id and feed_url. */
public class FeedSource {
    public final int sourceId;
    public final String link;

    public FeedSource(int sourceId, String link) {
        this.sourceId = sourceId;
        this.link = link;
    }
}
