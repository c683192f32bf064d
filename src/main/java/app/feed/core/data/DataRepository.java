/*
 * Runs the app's SQL against AppDatabase: entry list state, feed sync reads and writes, word
 * filters, clearing, and stored YouTube results. Each multi-row write runs inside one database
 * transaction, so a failure part-way leaves none of that batch applied. There are two families of
 * entry writes. The Entry methods carry list state with a caller-chosen is_recent_read mode. The
 * FeedEntry methods convert parsed feed items and match them by url. Reads go through small cursor
 * helpers that close their cursor in try-with-resources.
 */
package app.feed.core.data;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import app.feed.core.AppSettings;
import app.feed.core.data.model.Entry;
import app.feed.core.data.model.FeedEntry;
import app.feed.core.data.model.FeedSource;
import app.feed.core.data.model.YoutubeSearchResult;
import app.feed.core.data.model.YoutubeVideo;

import com.zenvefen.biashara.db.AppDatabase;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;

/** The one place the app's SQL runs; writes go through the database so open lists refresh. */
public class DataRepository {
    /**
     * Cached instance, rebuilt by getInstance whenever a different database is passed in.
     */
    private static DataRepository instance;

    public final AppDatabase database;

    DataRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Synchronized so that concurrent first calls share one instance. Passing a different
     * AppDatabase replaces the cached repository, while an older reference keeps the database it
     * was built with, because that field is final.
     */
    public static synchronized DataRepository getInstance(AppDatabase database) {
        if (instance == null || instance.database != database) {
            instance = new DataRepository(database);
        }
        return instance;
    }

    // Entry state: mode is the value written to is_recent_read.
    private static final String ENTRY_UPSERT = "INSERT INTO entries (id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked)"
            + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ON CONFLICT(id) DO UPDATE SET ";
    /**
     * The conflict clause both upserts share: only the three state columns take the incoming
     * (excluded) values, and the other columns keep what is stored.
     */
    private static final String ENTRY_STATE = "is_unread = excluded.is_unread, is_recent_read = excluded.is_recent_read, is_bookmarked = excluded.is_bookmarked";

    public Entry getEntry(int id) {
        // Null when no row has the id. The id is unique, since the upsert conflicts on it, so at
        // most one row comes back.
        ArrayList<Entry> rows = entryRows("SELECT * FROM entries WHERE id = ?", id);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds new entries; of existing rows only the state changes. mode is written to is_recent_read. */
    public void insertEntries(int mode, List<Entry> entries) {
        upsertEntries(mode, entries, ENTRY_STATE);
    }

    /** Like insertEntries, but every listed column of an existing row is overwritten. */
    public void replaceEntries(int mode, List<Entry> entries) {
        // Content and state columns are overwritten while id stays the same. author and content
        // are not in the insert list, so an existing row keeps its stored author and content, and
        // a new row gets neither.
        upsertEntries(mode, entries, "feed_id = excluded.feed_id, title = excluded.title, date = excluded.date, date_millis = excluded.date_millis,"
                + " url = excluded.url, thumb_url = excluded.thumb_url, excerpt = excluded.excerpt, " + ENTRY_STATE);
    }

    /** Changes the state columns of existing rows. */
    public void updateEntries(int mode, List<Entry> entries) {
        database.runInTransaction(() -> {
            for (Entry e : entries) {
                // Rows whose id is missing are left alone: UPDATE neither adds nor fails. mode is
                // written for every entry, whatever each Entry's own isRecentRead says.
                database.execSQL("UPDATE entries SET is_unread = ?, is_recent_read = ?, is_bookmarked = ? WHERE id = ?", e.isUnread, mode, e.isBookmarked, e.id);
            }
        });
    }

    private void upsertEntries(int mode, List<Entry> entries, String onConflict) {
        database.runInTransaction(() -> {
            for (Entry e : entries) {
                // An id of 0 marks a new entry and is bound as NULL, so it never conflicts with a
                // stored row. For example, id 0 inserts a fresh row, while id 42 updates row 42 if
                // it exists. Each Entry's isRecentRead is ignored in favour of mode.
                database.execSQL(ENTRY_UPSERT + onConflict, e.id == 0 ? null : e.id, e.feedId, e.title, e.date, e.dateMillis,
                        e.url, e.thumbUrl, e.excerpt, e.isUnread, mode, e.isBookmarked);
            }
        });
    }

    /** Entries read while an unread list is open (is_recent_read = 1). */
    public ArrayList<Entry> getPendingEntries() {
        return entryRows("SELECT * FROM entries WHERE is_recent_read = 1");
    }

    public void executeQuery(SimpleSQLiteQuery query) {
        // Runs the SQL with its bound args as a write; no rows are read back.
        database.execSQL(query.getSql(), query.getArgs());
    }

    /** Its entries go with it (ON DELETE CASCADE). */
    public void deleteFeed(int id) {
        database.execSQL("DELETE FROM feed WHERE id = ?", id);
    }

    /** Removes every user row; category 1 and feed 1 stay. */
    public void clearDatabase() {
        database.runInTransaction(() -> {
            // Feed 1 and category 1 survive because they are kept by id, but every entry is
            // removed, including the ones that belonged to feed 1.
            for (String sql : new String[]{"DELETE FROM entries", "DELETE FROM feed WHERE id <> 1", "DELETE FROM category WHERE id <> 1",
                    "DELETE FROM youtube_video", "DELETE FROM youtube_type", "DELETE FROM youtube_search"}) {
                database.execSQL(sql);
            }
        });
    }

    /**
     * Maps every row with Entry.from, which looks its eleven columns up by name and throws if one
     * is missing, so callers must select them all. The cursor is closed even when mapping throws.
     */
    private ArrayList<Entry> entryRows(String sql, Object... args) {
        ArrayList<Entry> rows = new ArrayList<>();
        try (Cursor c = database.query(sql, args)) {
            while (c.moveToNext()) {
                rows.add(Entry.from(c));
            }
        }
        return rows;
    }

    // Feed sync: entries has no guid column: url is an entry's identity, so a FeedEntry's guid (its link) is matched against url.

    /** Every feed that has a feed_url. */
    public List<FeedSource> getAllFeedSources() {
        // Feeds with an empty feed_url are skipped. A NULL feed_url is skipped as well, because
        // NULL <> '' is not true.
        return feedSources("SELECT id, feed_url FROM feed WHERE feed_url <> '' ORDER BY id");
    }

    public List<FeedSource> getFeedSources(int id) {
        // Gives an empty list when the id is unknown or that feed has no URL.
        return feedSources("SELECT id, feed_url FROM feed WHERE feed_url <> '' AND id = ?", id);
    }

    public int countEntriesByGuid(int sourceId, String guid) {
        // Uses IS rather than = so that a null guid matches rows whose url is NULL. COUNT always
        // returns exactly one row, so get(0) always has a value.
        return syncInts("SELECT COUNT(*) FROM entries WHERE feed_id = ? AND url IS ?", sourceId, guid).get(0);
    }

    public int countEntriesByLinkAndDate(int sourceId, String link, long pubDate) {
        // Counts a row only when date_millis equals pubDate exactly. For example, the same link
        // republished with a new time counts 0.
        return syncInts("SELECT COUNT(*) FROM entries WHERE feed_id = ? AND url IS ? AND date_millis = ?", sourceId, link, pubDate).get(0);
    }

    /** The stored entry with its read and bookmark state; null when none. */
    public FeedEntry getEntryByGuid(int sourceId, String guid) {
        try (Cursor c = database.query("SELECT id, url, title, content, date_millis, thumb_url, is_unread, is_bookmarked"
                + " FROM entries WHERE feed_id = ? AND url IS ? LIMIT 1", sourceId, guid)) {
            // Column 1 (url) fills both link and guid, because url stands in for the guid.
            // playbackSeconds, mimeType and deleted are not stored, so they come back as 0, null
            // and false.
            return !c.moveToFirst() ? null : new FeedEntry(c.getInt(0), sourceId, c.getString(1), c.getString(2), c.getString(3),
                    c.getLong(4), c.getString(1), c.getString(5), 0, null, c.getInt(6) != 0, c.getInt(7) != 0, false);
        }
    }

    public void insertEntries(List<FeedEntry> entries) {
        // sourceId becomes feed_id, is_recent_read is always 0, and the database assigns the id.
        writeEntries("INSERT INTO entries (title, author, date, date_millis, url, thumb_url, content, excerpt, is_unread,"
                + " is_bookmarked, feed_id, is_recent_read) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)", entries, false);
    }

    /** Rewrites the rows by id; an entry without an author keeps the stored one. */
    public void updateEntries(List<FeedEntry> entries) {
        // The last placeholder takes the entry's id, which writeEntries picks when update is true.
        // A null author binds NULL, so COALESCE keeps the stored author.
        writeEntries("UPDATE entries SET title = ?, author = COALESCE(?, author), date = ?, date_millis = ?, url = ?, thumb_url = ?,"
                + " content = ?, excerpt = ?, is_unread = ?, is_bookmarked = ? WHERE id = ?", entries, true);
    }

    /** Entry ids, newest first. */
    public List<Integer> getEntryIdsByDate() {
        // id DESC breaks ties between entries with the same date_millis, which keeps the order
        // stable. For example, two entries with the same time come back higher id first.
        return syncInts("SELECT id FROM entries ORDER BY date_millis DESC, id DESC");
    }

    public void deleteEntries(List<Integer> ids) {
        database.runInTransaction(() -> {
            for (Integer id : ids) {
                database.execSQL("DELETE FROM entries WHERE id = ?", id);
            }
        });
    }

    public List<String> getExcludedTitles() {
        // Read straight from AppSettings on each call; nothing is cached here.
        return AppSettings.getExcludedTitles();
    }

    public List<String> getExcludedAuthors() {
        return AppSettings.getExcludedAuthors();
    }

    /** Deletes entries whose title (field 0) or author (1) contains one of the words, ignoring ASCII case. */
    public void applyTitleFilter(int field, List<String> words) {
        database.runInTransaction(() -> {
            for (String word : words) {
                if (!word.isEmpty()) {
                    // The column name comes from code, never from the words, and each word is
                    // bound as an argument. Any field other than 0 means author. Empty words are
                    // skipped because instr with an empty needle returns 1, which would match
                    // every row. A NULL author makes instr NULL, so that row is kept. lower()
                    // folds ASCII letters only, so 'News' removes 'NEWS' but leaves non-ASCII case
                    // variants.
                    database.execSQL("DELETE FROM entries WHERE instr(lower(" + (field == 0 ? "title" : "author") + "), lower(?)) > 0", word);
                }
            }
        });
    }

    public void applyAuthorFilter(int field, List<String> words) {
        // Identical to applyTitleFilter: the field argument, not the method name, chooses title or
        // author.
        applyTitleFilter(field, words);
    }

    /** description is content and its text the excerpt; pubDate is date_millis and date its readable form. */
    private void writeEntries(String sql, List<FeedEntry> entries, boolean update) {
        database.runInTransaction(() -> {
            for (FeedEntry e : entries) {
                // A null description is stored as empty content and an empty excerpt rather than
                // as NULL.
                String html = e.description == null ? "" : e.description;
                // The readable date is formatted in the device's default locale and time zone at
                // write time. The excerpt is the description's HTML reduced to plain text by
                // jsoup. The final argument is the row id for an update and the feed_id for an
                // insert, matching the last placeholder of each statement.
                database.execSQL(sql, e.title, e.author, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(e.pubDate)),
                        e.pubDate, e.link, e.imageUrl, html, Jsoup.parse(html).text(), e.unread ? 1 : 0, e.bookmarked ? 1 : 0, update ? e.id : e.sourceId);
            }
        });
    }

    private List<FeedSource> feedSources(String sql, Object... args) {
        List<FeedSource> sources = new ArrayList<>();
        try (Cursor c = database.query(sql, args)) {
            while (c.moveToNext()) {
                sources.add(new FeedSource(c.getInt(0), c.getString(1)));
            }
        }
        return sources;
    }

    /**
     * Reads the first column of every row as an int; an empty result gives an empty list.
     */
    private List<Integer> syncInts(String sql, Object... args) {
        List<Integer> ints = new ArrayList<>();
        try (Cursor c = database.query(sql, args)) {
            while (c.moveToNext()) {
                ints.add(c.getInt(0));
            }
        }
        return ints;
    }

    // YouTube

    /** Stores a page of a type's videos; replace drops the type's earlier videos first (a refresh). */
    public void saveVideos(int typeId, List<YoutubeVideo> videos, boolean replace) {
        database.runInTransaction(() -> {
            // The delete and the inserts share one transaction, so a refresh that fails part-way
            // keeps the earlier videos.
            if (replace)
                database.execSQL("DELETE FROM youtube_video WHERE type_id = ?", typeId);
            for (YoutubeVideo v : videos)
                database.execSQL("INSERT INTO youtube_video (type_id, video_id, title, channel, date, date_millis, duration, views, thumb_url)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", typeId, v.videoId, v.title, v.channel, v.date, v.dateMillis, v.duration, v.views, v.thumbUrl);
        });
    }

    /** Stores search results by video_id; replace drops the earlier results first (a new search). */
    public void saveSearchResults(List<? extends YoutubeSearchResult> results, boolean replace) {
        database.runInTransaction(() -> {
            if (replace)
                database.execSQL("DELETE FROM youtube_search");
            for (YoutubeSearchResult r : results)
                database.execSQL("INSERT OR REPLACE INTO youtube_search (video_id, title, channel, date, date_millis, duration, views, thumb_url)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", r.videoId, r.title, r.channel, r.date, r.dateMillis, r.duration, r.views, r.thumbUrl);
        });
    }
}
