/*
 * Checks which entries LoadEntriesTask and loadEntriesAsync deliver through
 * EntryViewModel.entries. It covers each list type, category and search query, and the
 * entries_filter and oldest_first preferences. setUp stores four entries over feeds in categories
 * 2 and 3 with distinct dates. Newest first they are 4, 2, 3, 1, so every expected order can be
 * read off those dates.
 */
package app.feed;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import app.feed.core.data.model.Entry;
import app.feed.jobs.EntryViewModel;
import app.feed.jobs.LoadEntriesTask;

import com.zenvefen.biashara.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/** The entry lists as a screen sees them through EntryViewModel.entries. */
@RunWith(RobolectricTestRunner.class)
public class EntryListsTest {
    private MyApplication app;

    @Before
    public void setUp() {
        app = TestSupport.freshApp();
        app.getDatabase().execSQL("INSERT INTO category (id, title) VALUES (2, 'News'), (3, 'Tech')");
        app.getDatabase().execSQL("INSERT INTO feed (id, category_id, title, feed_url) VALUES (2, 2, 'A', 'http://a'), (3, 3, 'B', 'http://b')");
        // id, feed, title, content, date_millis, unread, recent read, bookmarked
        entry(1, 2, "Apple pie", "sweet", 100, 1, 0, 0);
        // Entry 2 matches "apple" only in its content; entry 1 matches in its title, with a
        // capital letter.
        entry(2, 3, "Banana", "an apple inside", 300, 0, 0, 1);
        entry(3, 2, "Cherry", "red", 200, 0, 1, 0);
        entry(4, 3, "Date", "brown", 400, 0, 0, 1);
    }

    private void entry(int id, int feed, String title, String content, long millis, int unread, int recent, int bookmarked) {
        app.getDatabase().execSQL("INSERT INTO entries (id, feed_id, title, content, date_millis, url, is_unread, is_recent_read, is_bookmarked)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", id, feed, title, content, millis, "http://e/" + id, unread, recent, bookmarked);
    }

    /**
     * commit, not apply, so the values are written before the next load reads them.
     */
    private void prefs(String filter, boolean oldestFirst) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("entries_filter", filter).putBoolean("oldest_first", oldestFirst).commit();
    }

    /** Ids of the list LoadEntriesTask delivers to an observed view model. */
    private List<Integer> load(int listType, int categoryId, boolean isSearch, String query) {
        // A new view model for each call, so an earlier delivery cannot be mistaken for this one.
        EntryViewModel vm = new EntryViewModel(app);
        var seen = TestSupport.observe(vm.entries);
        new LoadEntriesTask(vm, app, listType, categoryId, isSearch, query).run();
        // The list may arrive after run returns, so the helper waits until entries holds a value.
        TestSupport.await(() -> seen.get() != null);
        return ids(seen.get());
    }

    private static List<Integer> ids(List<Entry> list) {
        return list.stream().map(e -> e.id).collect(Collectors.toList());
    }

    @Test
    public void searchMatchesTitleOrContentAndIgnoresFiltersAndCategory() {
        prefs("unread", true);
        // Entry 2 is read, in category 3 and newer than entry 1, yet both return newest first. So
        // search ignores the unread filter, category 2 and oldest_first.
        assertEquals(List.of(2, 1), load(0, 2, true, "apple"));
        // With list type 2, the search keeps only the bookmarked match, entry 2.
        assertEquals(List.of(2), load(2, 0, true, "apple"));
    }

    @Test
    public void allEntriesNewestOrOldestFirstForAllFeeds() {
        assertEquals(List.of(4, 2, 3, 1), load(0, 0, false, null));
        // Category 1 behaves like category 0 and lists every feed. A search flag with an empty
        // query behaves as no search.
        assertEquals(List.of(4, 2, 3, 1), load(0, 1, true, ""));
        prefs("all_entries", true);
        assertEquals(List.of(1, 3, 2, 4), load(0, 1, false, null));
    }

    @Test
    public void unreadFilterKeepsUnreadAndRecentlyReadAndIgnoresBookmarks() {
        prefs("unread", false);
        // The unread filter takes over even for list type 2. Entries 3 (recently read) and 1
        // (unread) come back, not the bookmarked 2 and 4.
        assertEquals(List.of(3, 1), load(2, 0, false, null));
        prefs("unread", true);
        assertEquals(List.of(1, 3), load(2, 0, false, null));
    }

    @Test
    public void categoryListsShowOnlyThatCategorysFeeds() {
        assertEquals(List.of(4, 2), load(0, 3, false, null));
        prefs("unread", false);
        assertEquals(List.of(3, 1), load(0, 2, false, null));
        // Both category 3 entries are read and not recently read, so the unread list is empty.
        assertEquals(List.of(), load(0, 3, false, null));
        prefs("all_entries", true);
        assertEquals(List.of(2, 4), load(0, 3, false, null));
        prefs("unread", true);
        assertEquals(List.of(1, 3), load(0, 2, false, null));
    }

    @Test
    public void listType2ShowsBookmarksNewestOrOldestFirst() {
        // Category 2 is ignored here: bookmarks 4 and 2 both sit in category 3.
        assertEquals(List.of(4, 2), load(2, 2, false, null));
        prefs("all_entries", true);
        assertEquals(List.of(2, 4), load(2, 0, false, null));
    }

    @Test
    public void loadEntriesAsyncDeliversThroughEntries() {
        EntryViewModel vm = new EntryViewModel(app);
        var seen = TestSupport.observe(vm.entries);
        // Gives the same result as load(0, 3, ...), but started through the view model's own entry
        // point.
        vm.loadEntriesAsync(app, 0, 3, false, null);
        TestSupport.await(() -> seen.get() != null);
        assertEquals(List.of(4, 2), ids(seen.get()));
    }

    @Test
    public void switchingListsStopsTheEarlierQuery() throws Exception {
        EntryViewModel vm = new EntryViewModel(app);
        List<List<Integer>> delivered = new CopyOnWriteArrayList<>();
        // Every delivery is recorded, nulls included, so a stale re-delivery from the category 3
        // query would show up.
        vm.entries.observeForever(list -> delivered.add(list == null ? null : ids(list)));
        vm.loadEntriesAsync(app, 0, 3, false, null);
        TestSupport.await(() -> delivered.contains(List.of(4, 2)));
        vm.loadEntriesAsync(app, 0, 2, false, null);
        TestSupport.await(() -> delivered.contains(List.of(3, 1)));
        delivered.clear();
        // A direct write to a category 2 feed. A still-live category 3 query would deliver 4,2
        // again.
        entry(5, 2, "Elder", "new", 500, 1, 0, 0);
        // Every refresh the write started has run once this task does.
        CompletableFuture.runAsync(() -> { }, vm.appExecutors.backgroundExecutor).get();
        TestSupport.await(() -> delivered.contains(List.of(5, 3, 1)));
        // Exactly one delivery since the clear: the refreshed category 2 list, newest first, with
        // the new entry 5 at 500.
        assertEquals(List.of(List.of(5, 3, 1)), delivered);
    }

    @Test
    public void openListRefreshesAfterAWrite() {
        prefs("unread", false);
        EntryViewModel vm = new EntryViewModel(app);
        var seen = TestSupport.observe(vm.entries);
        new LoadEntriesTask(vm, app, 0, 0, false, null).run();
        TestSupport.await(() -> seen.get() != null);
        app.getDatabase().execSQL("UPDATE entries SET is_unread = 0 WHERE id = 1");
        entry(5, 2, "Elder", "new", 500, 1, 0, 0);
        // Entry 1 drops out now that it is read and not recently read, and entry 5 joins as the
        // newest unread. Entry 3 stays because it is recently read.
        TestSupport.await(() -> ids(seen.get()).equals(List.of(5, 3)));
    }
}
