/*
 * Runs FeedSyncWorker against a local MockWebServer and checks the rows it writes to entries.
 * setUp registers feed 2 at the server's /rss path and feed 3 at /atom, both in category 1. The
 * dispatcher serves the body a test put in bodies for the request path and a 404 otherwise. It
 * drops the connection on /rss while drops is positive. Tests start work through
 * EntryViewModel.enqueueFeedRefresh or WorkManager, wait with TestSupport.await, and compare
 * stored columns through row and count.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import app.feed.core.data.model.FeedEntry;
import app.feed.jobs.EntryViewModel;

import com.zenvefen.biashara.MyApplication;
import com.zenvefen.biashara.service.FeedSyncWorker;

import java.net.InetAddress;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feed refresh: FeedSyncWorker fetches RSS, Atom and JSON feeds into the entries table. */
@RunWith(RobolectricTestRunner.class)
public class FeedRefreshTest {
    /**
     * One Atom entry with an alternate link, an id, a published time at +02:00, escaped HTML
     * content, a nested author name and a media thumbnail.
     */
    static final String ATOM = "<?xml version=\"1.0\"?><feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\">"
            + "<title>A</title><entry><title>Atom one</title><link rel=\"alternate\" href=\"http://atom/1\"/><id>tag:a:1</id>"
            + "<published>2024-02-01T10:00:00+02:00</published><content type=\"html\">&lt;p&gt;Atom &lt;i&gt;text&lt;/i&gt;&lt;/p&gt;</content>"
            + "<author><name>Ann</name></author><media:thumbnail url=\"http://atom/1.jpg\"/></entry></feed>";
    /**
     * One JSON Feed item with a url, HTML content, an image, a UTC publish time and an authors
     * array.
     */
    static final String JSON = "{\"version\":\"https://jsonfeed.org/version/1.1\",\"items\":[{\"id\":\"j1\",\"url\":\"http://json/1\","
            + "\"title\":\"Json one\",\"content_html\":\"<p>From <b>JSON</b></p>\",\"image\":\"http://json/1.jpg\","
            + "\"date_published\":\"2024-03-01T00:00:00Z\",\"authors\":[{\"name\":\"Jo\"}]}]}";

    MyApplication app;
    MockWebServer server = new MockWebServer();
    /** Bodies by request path; drops is how many fetches of /rss lose their connection first. */
    Map<String, String> bodies = new ConcurrentHashMap<>();
    AtomicInteger drops = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        app = TestSupport.freshApp();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getAndDecrement cuts off exactly as many /rss requests as drops was set to.
                // Later requests see zero or less and get the body.
                if (request.getPath().equals("/rss") && drops.getAndDecrement() > 0) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
                }
                String body = bodies.get(request.getPath());
                // Every body is served with the RSS content type, Atom and JSON included.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body).setHeader("Content-Type", "application/rss+xml");
            }
        });
        // Bound to loopback on a free port; server.url gives the actual address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        app.getDatabase().execSQL("INSERT INTO feed (id, category_id, title, feed_url) VALUES (2, 1, 'R', ?), (3, 1, 'A', ?)",
                server.url("/rss").toString(), server.url("/atom").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A fixed UTC time on the given day. An item's link, image and pubDate all derive from the
     * same day number.
     */
    static ZonedDateTime day(int day) {
        return ZonedDateTime.of(2024, 1, day, 10, 0, 0, 0, ZoneOffset.UTC);
    }

    /** An RSS item linking to http://site/day, with an image enclosure. */
    static String item(String title, int day, String author) {
        // The description is CDATA, so it reaches the parser as text, not as child elements.
        // pubDate uses the RFC 1123 form.
        return "<item><title>" + title + "</title><link>http://site/" + day + "</link><description><![CDATA[<p>About <b>" + title
                + "</b></p>]]></description><pubDate>" + DateTimeFormatter.RFC_1123_DATE_TIME.format(day(day)) + "</pubDate><dc:creator>"
                + author + "</dc:creator><enclosure url=\"http://img/" + day + ".jpg\" type=\"image/jpeg\"/></item>";
    }

    /**
     * Declares the dc prefix, so the items' dc:creator is well formed.
     */
    static String rss(String... items) {
        return "<?xml version=\"1.0\"?><rss version=\"2.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel><title>R</title>"
                + String.join("", items) + "</channel></rss>";
    }

    SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app).edit();
    }

    static long count(String where, Object... args) {
        return TestSupport.scalar("SELECT COUNT(*) FROM entries WHERE " + where, args);
    }

    /** The stored columns of the entry with this url, joined by "|". */
    String row(String url) {
        List<String> cols = new ArrayList<>();
        try (Cursor c = app.getDatabase().query("SELECT feed_id, title, content, excerpt, date_millis, thumb_url, author,"
                + " date <> '', is_unread, is_bookmarked FROM entries WHERE url = ?", url)) {
            c.moveToFirst();
            for (int i = 0; i < c.getColumnCount(); i++) {
                cols.add(c.getString(i));
            }
        }
        return String.join("|", cols);
    }

    @Test
    public void refreshOfFeed1StoresEveryFeedsRssAndAtomEntries() {
        bodies.put("/rss", rss(item("Day one", 1, "Al"), item("Day two", 2, "Bo")));
        bodies.put("/atom", ATOM);
        new EntryViewModel(app).enqueueFeedRefresh(1);
        // Feed 2 is fetched on the worker's thread, feed 3 through FeedCallback.
        TestSupport.await(() -> count("feed_id = 2") == 2 && count("feed_id = 3") == 1);
        // Read as: feed 2, title, the CDATA markup, an excerpt that is its text without tags,
        // pubDate in millis, the enclosure image, the dc:creator, date filled, unread, not
        // bookmarked.
        assertEquals("2|Day one|<p>About <b>Day one</b></p>|About Day one|" + day(1).toInstant().toEpochMilli() + "|http://img/1.jpg|Al|1|1|0",
                row("http://site/1"));
        // The escaped Atom content is stored as real markup. The +02:00 time is stored as 08:00
        // UTC, which is 1706774400000.
        assertEquals("3|Atom one|<p>Atom <i>text</i></p>|Atom text|1706774400000|http://atom/1.jpg|Ann|1|1|0", row("http://atom/1"));
    }

    @Test
    public void jsonFeedIsReadWhenJsonParserIsOn() {
        // With this preference on, the body served at /rss is read as a JSON Feed.
        prefs().putBoolean("json_parser", true).commit();
        bodies.put("/rss", JSON);
        new EntryViewModel(app).enqueueFeedRefresh(2);
        TestSupport.await(() -> count("feed_id = 2") == 1);
        // image fills thumb_url, and the first name in authors fills author.
        assertEquals("2|Json one|<p>From <b>JSON</b></p>|From JSON|1709251200000|http://json/1.jpg|Jo|1|1|0", row("http://json/1"));
    }

    @Test
    public void searchStoresResultsUnderFeed1() {
        prefs().putString("search_url", server.url("/search").toString()).commit();
        // The key is the path the encoded query produces: the space becomes %20 and the ampersand
        // %26.
        bodies.put("/search?q=cats%20%26%20dogs", rss(item("Cats", 1, "Al"), item("Dogs", 2, "Bo")));
        Map<String, Object> input = new HashMap<>();
        input.put("is_search", true);
        input.put("search_query", "cats & dogs");
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FeedSyncWorker.class);
        builder.setInputData(new Data(input));
        // Enqueued directly with is_search and search_query, not through a view model. The results
        // land under the reserved feed 1.
        WorkManager.getInstance().beginUniqueWork("search", ExistingWorkPolicy.KEEP, builder.build()).enqueue();
        TestSupport.await(() -> count("feed_id = 1") == 2);
    }

    @Test
    public void secondSyncUpdatesKnownEntriesKeepingTheirState() {
        bodies.put("/rss", rss(item("Day one", 1, "Al"), item("Day two", 2, "Bo")));
        new EntryViewModel(app).enqueueFeedRefresh(2);
        TestSupport.await(() -> count("feed_id = 2") == 2);
        // Local state set between syncs, which the re-fetch must keep.
        app.getDatabase().execSQL("UPDATE entries SET is_unread = 0, is_bookmarked = 1 WHERE url = 'http://site/1'");
        bodies.put("/rss", rss(item("Day one, edited", 1, "Al"), item("Day two", 2, "Bo")));
        // Feed 1's work (every feed) is a second unique work, so it runs even if feed 2's is finishing.
        new EntryViewModel(app).enqueueFeedRefresh(1);
        TestSupport.await(() -> count("title = 'Day one, edited'") == 1);
        // Still two rows: the edited item updated its row instead of adding one.
        assertEquals(2, count("feed_id = 2"));
        // The last two columns are is_unread and is_bookmarked, so 0|1 shows the local state
        // survived the update.
        assertTrue(row("http://site/1").endsWith("|0|1"));
    }

    @Test
    public void entryMatchedByLinkAndDateUnderAnotherGuidIsUpdated() {
        long date = day(1).toInstant().toEpochMilli();
        // Stored by SQL with only the link and date, on which the worker can match.
        app.getDatabase().execSQL("INSERT INTO entries (feed_id, title, date_millis, url, is_unread, is_recent_read, is_bookmarked) VALUES (2, 'Day one', ?, 'http://site/1', 1, 0, 0)", date);
        FeedSyncWorker worker = new FeedSyncWorker(app, new WorkerParameters(new Data(new HashMap<>())));
        // saveEntries is called directly, without doWork, so the worker's appContext is assigned
        // by hand first.
        worker.appContext = app;
        // The first FeedEntry has the stored row's link and date but tag:1 as its seventh
        // argument; the second entry is new.
        worker.saveEntries(app.getRepository(), List.of(
                new FeedEntry(0, 2, "http://site/1", "Day one, edited", null, date, "tag:1", null, 0, null, true, false, false),
                new FeedEntry(0, 2, "http://site/2", "Day two", null, date, "http://site/2", null, 0, null, true, false, false)), 2);
        // The stored row was updated in place: one edited title and two rows in all.
        assertEquals(1, count("title = 'Day one, edited'"));
        assertEquals(2, count("feed_id = 2"));
    }

    @Test
    public void entriesPastMaxEntriesAreDeletedOldestFirst() {
        prefs().putString("max_entries", "2").commit();
        // The items arrive out of date order. With max_entries at 2, the oldest by date, day one,
        // is removed even though it is not last in the feed.
        bodies.put("/rss", rss(item("Day two", 2, "Bo"), item("Day one", 1, "Al"), item("Day three", 3, "Cy")));
        new EntryViewModel(app).enqueueFeedRefresh(2);
        // count("1") counts every row.
        TestSupport.await(() -> count("1") == 2);
        assertEquals(0, count("url = 'http://site/1'"));
    }

    @Test
    public void excludedTitleAndAuthorWordsRemoveTheirEntries() {
        // "sport" removes "Sport today" despite the capital letter, and "Bo" removes the item by
        // its author, so only Tech remains.
        prefs().putStringSet("excluded_titles", Set.of("sport")).putStringSet("excluded_authors", Set.of("Bo")).commit();
        bodies.put("/rss", rss(item("Sport today", 1, "Al"), item("Weather", 2, "Bo"), item("Tech", 3, "Cy")));
        new EntryViewModel(app).enqueueFeedRefresh(2);
        TestSupport.await(() -> count("1") == 1);
        assertEquals(1, count("title = 'Tech'"));
    }

    @Test
    public void failedFetchIsRetriedThroughJsoup() throws Exception {
        // The first /rss request loses its connection, yet the refresh still stores the item.
        drops.set(1);
        bodies.put("/rss", rss(item("Day one", 1, "Al")));
        new EntryViewModel(app).enqueueFeedRefresh(2);
        TestSupport.await(() -> count("feed_id = 2") == 1);
        // Exactly two requests: the dropped one and the retry. Feed 3 is not fetched.
        assertEquals(2, server.getRequestCount());
        // Discards the dropped request, so the next one taken is the retry, which carries a
        // browser-style User-Agent.
        server.takeRequest();
        assertTrue(server.takeRequest().getHeader("User-Agent").startsWith("Mozilla/5.0"));
    }
}
