/*
 * Exercises the entry-editing tasks by calling each task's run method directly and then checking
 * the tables with SQL. Each test starts from a fresh app that has only the reserved category 1 and
 * feed 1, then adds categories 2 and 3 with one feed in each. Entry rows come from the entry
 * helper, and results are read through scalar counts and unreadIds.
 */
package app.feed;

import static app.feed.TestSupport.scalar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import app.feed.core.data.model.Entry;
import app.feed.jobs.DeleteFeedTask;
import app.feed.jobs.EntryViewModel;
import app.feed.jobs.InsertEntriesTask;
import app.feed.jobs.MarkOlderEntriesReadTask;
import app.feed.jobs.ReplaceEntriesTask;
import app.feed.jobs.ResetDatabaseTask;
import app.feed.jobs.UpdateEntryTask;
import app.feed.jobs.YoutubeViewModel;

import com.zenvefen.biashara.MyApplication;
import com.zenvefen.biashara.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The entry edits, run as the view models run their tasks. Feeds 2 and 3 sit in categories 2 and 3. */
@RunWith(RobolectricTestRunner.class)
public class EntryEditsTest {
    private MyApplication app;
    private AppDatabase db;
    private EntryViewModel vm;

    @Before
    public void setUp() {
        app = TestSupport.freshApp();
        db = app.getDatabase();
        vm = new EntryViewModel(app);
        db.execSQL("INSERT INTO category (id, title) VALUES (2, 'News'), (3, 'Tech')");
        db.execSQL("INSERT INTO feed (id, category_id, feed_url) VALUES (2, 2, 'http://a/rss'), (3, 3, 'http://b/rss')");
    }

    /**
     * Builds an unread entry whose title and url derive from its id; tests then change single
     * fields.
     */
    private static Entry entry(int id, int feedId, long dateMillis) {
        Entry e = new Entry();
        e.id = id;
        e.feedId = feedId;
        e.title = "t" + id;
        e.url = "http://a/" + id;
        e.dateMillis = dateMillis;
        e.isUnread = true;
        return e;
    }

    /**
     * Gives the comma-joined ids of unread rows in id order, for example "1,4,5,6". It gives null
     * when none are unread, because group_concat over no rows returns NULL.
     */
    private String unreadIds() {
        try (Cursor c = db.query("SELECT group_concat(id) FROM (SELECT id FROM entries WHERE is_unread = 1 ORDER BY id)")) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void insertAddsNewRowsAndRefreshesOnlyTheStateOfExistingOnes() {
        // Inserted with 0 as the second argument, the row ends up unread and not recently read.
        new InsertEntriesTask(vm, 0, List.of(entry(1, 2, 1000))).run();
        assertEquals(1, scalar("SELECT count(*) FROM entries WHERE id = 1 AND title = 't1' AND is_unread = 1 AND is_recent_read = 0"));

        Entry changed = entry(1, 2, 5000);
        changed.title = "changed";
        changed.isUnread = false;
        changed.isBookmarked = true;
        // Row 1 already exists: title and date keep their stored values, while the unread and
        // bookmarked state come from the new object. Passing 1 leaves the row recently read. Row 2
        // is new and is simply added.
        new InsertEntriesTask(vm, 1, List.of(changed, entry(2, 2, 2000))).run();
        assertEquals(1, scalar("SELECT count(*) FROM entries WHERE id = 1 AND title = 't1' AND date_millis = 1000"
                + " AND is_unread = 0 AND is_bookmarked = 1 AND is_recent_read = 1"));
        assertEquals(2, scalar("SELECT count(*) FROM entries"));
    }

    @Test
    public void replaceOverwritesEveryListedColumn() {
        // Inserted by SQL so that content is set, since the Entry passed below has none.
        db.execSQL("INSERT INTO entries (id, feed_id, title, date_millis, content, is_unread, is_recent_read, is_bookmarked)"
                + " VALUES (1, 2, 't1', 1000, 'body', 1, 0, 0)");
        Entry changed = entry(1, 3, 5000);
        changed.title = "changed";
        changed.isUnread = false;
        new ReplaceEntriesTask(vm, 1, List.of(changed)).run();
        // feed_id, title and date change, unlike the insert above. Content stays 'body', so
        // replace does not write content from an Entry without it.
        assertEquals(1, scalar("SELECT count(*) FROM entries WHERE id = 1 AND feed_id = 3 AND title = 'changed' AND date_millis = 5000"
                + " AND content = 'body' AND is_unread = 0 AND is_recent_read = 1"));
    }

    @Test
    public void updateEntryLeavesTheEntryRecentlyRead() {
        new InsertEntriesTask(vm, 0, List.of(entry(1, 2, 1000))).run();
        // Only the recent-read flag is set; the row stays unread.
        new UpdateEntryTask(vm, 1).run();
        assertEquals(1, scalar("SELECT count(*) FROM entries WHERE id = 1 AND is_recent_read = 1 AND is_unread = 1"));
    }

    @Test
    public void markOlderEntriesReadCutsByDateAndCategoryAndClearsThePendingOnes() {
        // Entry 7 is read but inserted with recent-read set, a state the first mark call then
        // clears.
        Entry pending = entry(7, 3, 100);
        pending.isUnread = false;
        new InsertEntriesTask(vm, 0, List.of(entry(1, 2, 1000), entry(2, 2, 2000), entry(3, 2, 3000),
                entry(4, 3, 1500), entry(5, 3, 2500), entry(6, 3, 3500))).run();
        new InsertEntriesTask(vm, 1, List.of(pending)).run();

        // Category 2, cut at entry 1's date of 1000. Entries 2 and 3 are newer, so they become
        // read. Category 3 keeps 4, 5 and 6 unread.
        new MarkOlderEntriesReadTask(vm, ">", 2, 1).run();
        assertEquals("1,4,5,6", unreadIds());
        // Recent-read is cleared on every row, including entry 7 in category 3, which the cut did
        // not cover.
        assertEquals(0, scalar("SELECT count(*) FROM entries WHERE is_recent_read = 1"));
        // Category 3, cut at entry 6's date of 3500. Entries 4 (1500) and 5 (2500) are older, so
        // they become read.
        new MarkOlderEntriesReadTask(vm, "<", 3, 6).run();
        assertEquals("1,6", unreadIds());
        // Category 0 covers every feed. Cut at entry 4's date of 1500: entry 6 at 3500 is newer
        // and becomes read, while entry 1 at 1000 stays unread.
        new MarkOlderEntriesReadTask(vm, ">", 0, 4).run();
        assertEquals("1", unreadIds());
        // Entry 2 is already read, but its date of 2000 still sets the cut, so entry 1 at 1000
        // becomes read.
        new MarkOlderEntriesReadTask(vm, "<", 0, 2).run();
        assertNull(unreadIds());
    }

    @Test
    public void deleteFeedTakesItsEntriesWithIt() {
        new InsertEntriesTask(vm, 0, List.of(entry(1, 2, 1000), entry(2, 3, 2000))).run();
        // Feed 2's entry goes with the feed, while feed 3's entry remains.
        new DeleteFeedTask(new YoutubeViewModel(app), 2).run();
        assertEquals(0, scalar("SELECT count(*) FROM feed WHERE id = 2"));
        assertEquals(0, scalar("SELECT count(*) FROM entries WHERE feed_id = 2"));
        assertEquals(1, scalar("SELECT count(*) FROM entries"));
    }

    @Test
    public void resetLeavesOnlyTheReservedRows() {
        // Entry 2 belongs to the reserved feed 1 and must still be removed.
        new InsertEntriesTask(vm, 0, List.of(entry(1, 2, 1000), entry(2, 1, 2000))).run();
        // One row in each YouTube table, so the reset is seen to clear them too.
        db.execSQL("INSERT INTO youtube_type (id, unique_id, title, is_channel, order_num) VALUES (1, 'UC1', 'c', 1, 0)");
        db.execSQL("INSERT INTO youtube_video (type_id, video_id, date_millis) VALUES (1, 'v1', 0)");
        db.execSQL("INSERT INTO youtube_search (video_id, date_millis) VALUES ('v2', 0)");
        new ResetDatabaseTask(new YoutubeViewModel(app)).run();
        assertEquals(1, scalar("SELECT count(*) FROM category WHERE id = 1"));
        assertEquals(1, scalar("SELECT count(*) FROM feed WHERE id = 1"));
        assertEquals(0, scalar("SELECT (SELECT count(*) FROM category WHERE id <> 1) + (SELECT count(*) FROM feed WHERE id <> 1)"
                + " + (SELECT count(*) FROM entries) + (SELECT count(*) FROM youtube_type) + (SELECT count(*) FROM youtube_video)"
                + " + (SELECT count(*) FROM youtube_search)"));
    }
}
