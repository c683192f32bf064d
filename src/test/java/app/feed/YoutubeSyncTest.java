/*
 * Runs the YouTube load, refresh and search tasks against a local MockWebServer, whose URL and an
 * API key are put in the preferences the app reads. Each test queues JSON pages, starts a task,
 * and waits on the observed list and on Prefs.isTypeSyncing for the type id before checking the
 * requests the server recorded, the stored page token and the database rows. takeRequest returns
 * requests in the order they were sent, so the first one taken is the first page.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;

import androidx.paging.PagedList;

import app.feed.core.data.Prefs;
import app.feed.core.data.model.YoutubeSearchResult;
import app.feed.core.data.model.YoutubeVideo;
import app.feed.jobs.LoadVideosTask;
import app.feed.jobs.SearchYoutubeTask;
import app.feed.jobs.YoutubeViewModel;

import com.zenvefen.biashara.MyApplication;

import java.net.InetAddress;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** YouTube: the video and search lists page through the YouTube Data API with YoutubeTypeSyncWorker. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeSyncTest {
    MyApplication app;
    MockWebServer server = new MockWebServer();
    YoutubeViewModel vm;

    @Before
    public void setUp() throws Exception {
        app = TestSupport.freshApp();
        // Port 0 lets the system pick a free port; server.url below carries whichever port was
        // chosen.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // commit writes synchronously, so the URL and key are stored before any task reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("youtube_api_url", server.url("/").toString()).putString("youtube_api_key", "K").commit();
        // Type 5 is a channel with unique id UC1 and type 6 a playlist PL1, matching the arguments
        // the tests pass to the tasks.
        app.getDatabase().execSQL("INSERT INTO youtube_type (id, unique_id, title, is_channel, order_num)"
                + " VALUES (5, 'UC1', 'Channel', 1, 0), (6, 'PL1', 'Playlist', 0, 1)");
        vm = new YoutubeViewModel(app);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** An API page of (videoId, publishedAt) pairs: search items carry id.videoId, playlist items snippet.resourceId.videoId. */
    static MockResponse page(String next, boolean playlist, String... idsAndDates) throws Exception {
        JSONArray items = new JSONArray();
        // Arguments come in pairs, so page(null, false, "a", d1, "b", d2) builds two items with i
        // 0 and 2, titled T0 and T2.
        for (int i = 0; i < idsAndDates.length; i += 2) {
            JSONObject videoId = new JSONObject().put("videoId", idsAndDates[i]);
            JSONObject snippet = new JSONObject().put("title", "T" + i).put("channelTitle", "C").put("publishedAt", idsAndDates[i + 1])
                    .put("thumbnails", new JSONObject().put("high", new JSONObject().put("url", "http://img/" + i)));
            items.put(playlist ? new JSONObject().put("id", "item" + i).put("snippet", snippet.put("resourceId", videoId))
                    : new JSONObject().put("id", videoId).put("snippet", snippet));
        }
        // putOpt skips a null token, so the last page has no nextPageToken field at all.
        return new MockResponse().setBody(new JSONObject().put("items", items).putOpt("nextPageToken", next).toString());
    }

    static int size(AtomicReference<? extends List<?>> list) {
        // -1 stands for a list not yet delivered, so an await on a count stays false until the
        // first value arrives.
        return list.get() == null ? -1 : list.get().size();
    }

    static List<String> ids(List<? extends YoutubeSearchResult> list) {
        return list.stream().map(r -> r.videoId).collect(Collectors.toList());
    }

    @Test
    public void channelListLoadsTheFirstPageThenTheNextAtItsEnd() throws Exception {
        // The first page has two videos and the next token T2; the second has none, so it ends the
        // channel. Dates are out of order to test sorting.
        server.enqueue(page("T2", false, "v1", "2020-01-01T00:00:00Z", "v2", "2021-01-01T00:00:00Z"));
        server.enqueue(page(null, false, "v3", "2019-01-01T00:00:00Z"));
        AtomicReference<PagedList<YoutubeVideo>> videos = TestSupport.observe(vm.videos);
        // true with type 5 leads to the /search request checked below, false with type 6 to
        // /playlistItems; run is called directly on the test thread.
        new LoadVideosTask(vm, true, 5, "UC1").run();
        // Waiting on the flag as well as the size means the first sync has finished before its
        // request and stored token are checked.
        TestSupport.await(() -> size(videos) == 2 && !Prefs.isTypeSyncing(app, 5));
        HttpUrl first = server.takeRequest().getRequestUrl();
        assertEquals("/search", first.encodedPath());
        assertEquals("UC1", first.queryParameter("channelId"));
        assertEquals("date", first.queryParameter("order"));
        assertEquals("K", first.queryParameter("key"));
        assertNull(first.queryParameter("pageToken"));
        assertEquals("T2", Prefs.getPageToken(app, 5));

        // Reading index 1, the last row, lets the stub PagedList report the end (1 ≥ 2 minus a
        // prefetch distance of at least 1), which loads the page for T2.
        videos.get().get(1);
        TestSupport.await(() -> size(videos) == 3 && !Prefs.isTypeSyncing(app, 5));
        assertEquals("T2", server.takeRequest().getRequestUrl().queryParameter("pageToken"));
        // The second page carried no nextPageToken, so the stored token becomes the empty string.
        assertEquals("", Prefs.getPageToken(app, 5));
        // v2 has the latest publishedAt, then v1, then v3 from the second page: the rows are
        // ordered newest first across pages.
        assertEquals(List.of("v2", "v1", "v3"), ids(videos.get()));
        // dateMillis holds the parsed publishedAt in epoch milliseconds.
        assertEquals(Instant.parse("2021-01-01T00:00:00Z").toEpochMilli(), videos.get().get(0).dateMillis);
    }

    @Test
    public void playlistListUsesPlaylistItemsInIdOrder() throws Exception {
        // Dates run opposite to the ids, so p1 staying before p2 shows playlist videos are not
        // sorted by date.
        server.enqueue(page(null, true, "p1", "2019-01-01T00:00:00Z", "p2", "2021-01-01T00:00:00Z"));
        AtomicReference<PagedList<YoutubeVideo>> videos = TestSupport.observe(vm.videos);
        new LoadVideosTask(vm, false, 6, "PL1").run();
        TestSupport.await(() -> size(videos) == 2 && !Prefs.isTypeSyncing(app, 6));
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/playlistItems", url.encodedPath());
        assertEquals("PL1", url.queryParameter("playlistId"));
        assertEquals(List.of("p1", "p2"), ids(videos.get()));
    }

    @Test
    public void refreshReplacesTheTypesVideosAndIsRefusedWhileATokenIsStored() throws Exception {
        // An existing row for type 5 that the refresh must remove.
        app.getDatabase().execSQL("INSERT INTO youtube_video (type_id, video_id, date_millis) VALUES (5, 'old', 0)");
        server.enqueue(page("T2", false, "v1", "2020-01-01T00:00:00Z"));
        YoutubeViewModel.enqueueTypeRefresh(vm, 5, "UC1", true);
        TestSupport.await(() -> !Prefs.isTypeSyncing(app, 5));
        // One row in the whole table: old was deleted and only v1 was stored.
        assertEquals(1, TestSupport.scalar("SELECT count(*) FROM youtube_video"));
        assertEquals(1, TestSupport.scalar("SELECT count(*) FROM youtube_video WHERE type_id = 5 AND video_id = 'v1'"));

        // T2 is now stored for type 5, so this second refresh is refused at once: the flag is not
        // set and no request reaches the server.
        YoutubeViewModel.enqueueTypeRefresh(vm, 5, "UC1", true);
        assertFalse(Prefs.isTypeSyncing(app, 5));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedRequestStoresNothingAndClearsTheFlag() {
        server.enqueue(new MockResponse().setResponseCode(500));
        YoutubeViewModel.enqueueTypeRefresh(vm, 5, "UC1", true);
        TestSupport.await(() -> !Prefs.isTypeSyncing(app, 5));
        // One request means the 500 was not retried during the wait.
        assertEquals(1, server.getRequestCount());
        assertEquals(0, TestSupport.scalar("SELECT count(*) FROM youtube_video"));
    }

    @Test
    public void emptySearchListFillsYoutubeSearchForTheTerm() throws Exception {
        server.enqueue(page(null, false, "s1", "2020-01-01T00:00:00Z", "s2", "2020-02-01T00:00:00Z"));
        // typeUniqueId carries the search term; it is sent as the q parameter.
        vm.typeUniqueId = "term";
        AtomicReference<PagedList<YoutubeSearchResult>> results = TestSupport.observe(vm.searchResults);
        new SearchYoutubeTask(vm).run();
        // The search sync is flagged under type id 0.
        TestSupport.await(() -> size(results) == 2 && !Prefs.isTypeSyncing(app, 0));
        HttpUrl url = server.takeRequest().getRequestUrl();
        assertEquals("/search", url.encodedPath());
        assertEquals("term", url.queryParameter("q"));
        // A term search sends no channelId, unlike the channel list's /search request.
        assertNull(url.queryParameter("channelId"));
        // Both ids must be stored with the high thumbnail URL the page gave them.
        assertEquals(2, TestSupport.scalar("SELECT count(*) FROM youtube_search WHERE video_id IN ('s1', 's2') AND thumb_url LIKE 'http://img/%'"));
    }
}
