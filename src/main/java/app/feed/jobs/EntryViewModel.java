/*
 * Holds the paged feed-entry LiveData and builds the Room query behind it from list type,
 * category, search text and two preferences. loadEntriesAsync queues a LoadEntriesTask on the
 * background executor; that task calls loadEntries and then, on the main thread, makes the result
 * the single source feeding entries, tracked in entriesSource. enqueueFeedRefresh separately
 * schedules a one-time FeedSyncWorker per feed through WorkManager.
 */
package app.feed.jobs;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.PagedListLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.feed.core.AppExecutors;
import app.feed.core.data.DataRepository;
import app.feed.core.data.Prefs;
import app.feed.core.data.dao.AllEntriesAscFactory;
import app.feed.core.data.dao.AllEntriesFactory;
import app.feed.core.data.dao.BookmarkedEntriesAscFactory;
import app.feed.core.data.dao.BookmarkedEntriesFactory;
import app.feed.core.data.dao.BookmarkedSearchEntriesFactory;
import app.feed.core.data.dao.CategoryEntriesAscFactory;
import app.feed.core.data.dao.CategoryEntriesFactory;
import app.feed.core.data.dao.EntryDaoImpl;
import app.feed.core.data.dao.SearchEntriesFactory;
import app.feed.core.data.dao.UnreadCategoryEntriesAscFactory;
import app.feed.core.data.dao.UnreadCategoryEntriesFactory;
import app.feed.core.data.dao.UnreadEntriesAscFactory;
import app.feed.core.data.dao.UnreadEntriesFactory;
import app.feed.core.data.model.Entry;

import com.zenvefen.biashara.MyApplication;
import com.zenvefen.biashara.service.FeedSyncWorker;

import java.util.HashMap;
import java.util.Objects;

public class EntryViewModel extends AndroidViewModel {
    public AppExecutors appExecutors = new AppExecutors();
    /**
     * Stays the same object for the view model's lifetime; callers observe it while the query
     * behind it is swapped.
     */
    public final MediatorLiveData<PagedList<Entry>> entries;
    /** The query entries currently follows. */
    public LiveData<PagedList<Entry>> entriesSource;
    public WorkManager workManager = WorkManager.getInstance();
    /**
     * Taken from MyApplication in the constructor, so the Application passed in must be a
     * MyApplication or the cast throws.
     */
    public DataRepository repository;

    public EntryViewModel(Application application) {
        super(application);
        this.repository = ((MyApplication) application).getRepository();
        this.entries = new MediatorLiveData<>();
        // Observers see null until the first loaded query delivers a page.
        this.entries.setValue(null);
    }

    /**
     * Builds one of twelve query and factory pairs and wraps it in paged LiveData; LoadEntriesTask
     * calls it on the background executor. Every query selects the same eleven columns, keeps one
     * row per url through GROUP BY url, and sorts by date_millis then id, with ascending dates
     * when Prefs.isOldestFirst is set.
     */
    public final LiveData<PagedList<Entry>> loadEntries(Context context, int listType, int categoryId, boolean isSearch, String searchQuery) {
        DataSource.Factory<Integer, Entry> factory;
        // 1 means filter by category; it is cleared below when categoryId is 1 or less, e.g.
        // categoryId 0 or 1 lists all feeds while 5 is bound into the category subquery.
        int byCategory = 1;
        // Search needs both the flag and non-empty text; a search flag with empty or null text
        // falls through to the normal listing.
        if (isSearch && !TextUtils.isEmpty(searchQuery)) {
            // listType 2 limits results to bookmarked entries; any other value searches all
            // entries.
            if (2 == listType) {
                EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                Objects.requireNonNull(dao);
                // The same text is bound to both placeholders so it matches as a substring of
                // either title or content.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE (title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%') AND (is_bookmarked = 1) GROUP BY url ORDER BY date_millis DESC, id", 2);
                if (searchQuery == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, searchQuery);
                }
                if (searchQuery == null) {
                    query.bindNull(2);
                } else {
                    query.bindString(2, searchQuery);
                }
                factory = new BookmarkedSearchEntriesFactory(dao, query);
            } else {
                EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                Objects.requireNonNull(dao);
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE title LIKE '%' || ? || '%' OR content LIKE '%' || ? || '%' GROUP BY url ORDER BY date_millis DESC, id", 2);
                if (searchQuery == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, searchQuery);
                }
                if (searchQuery == null) {
                    query.bindNull(2);
                } else {
                    query.bindString(2, searchQuery);
                }
                factory = new SearchEntriesFactory(dao, query);
            }
        } else {
            if (categoryId <= 1) {
                byCategory = 0;
            }
            // Any filter value other than all_entries leads to the unread listing further down,
            // which keeps rows with is_unread or is_recent_read set.
            String filter = Prefs.getEntriesFilter(context);
            if ("all_entries".equals(filter)) {
                if (Prefs.isOldestFirst(context)) {
                    // Bookmarks take priority over the category: with listType 2 the categoryId is
                    // not used.
                    if (2 == listType) {
                        EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                        Objects.requireNonNull(dao);
                        // Oldest-first sorts date_millis ascending and breaks ties by descending
                        // id, so it is exactly the newest-first order reversed.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE is_bookmarked = 1 GROUP BY url ORDER BY date_millis, id DESC", 0);
                        factory = new BookmarkedEntriesAscFactory(dao, query);
                    } else if (byCategory != 0) {
                        EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                        Objects.requireNonNull(dao);
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis, id DESC", 1);
                        // categoryId is the only parameter; the subquery picks every feed in that
                        // category.
                        query.bindLong(1, categoryId);
                        factory = new CategoryEntriesAscFactory(dao, query);
                    } else {
                        EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                        Objects.requireNonNull(dao);
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries GROUP BY url ORDER BY date_millis, id DESC", 0);
                        factory = new AllEntriesAscFactory(dao, query);
                    }
                } else if (2 == listType) {
                    EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                    Objects.requireNonNull(dao);
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE is_bookmarked = 1 GROUP BY url ORDER BY date_millis DESC, id", 0);
                    factory = new BookmarkedEntriesFactory(dao, query);
                } else if (byCategory != 0) {
                    EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                    Objects.requireNonNull(dao);
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis DESC, id", 1);
                    query.bindLong(1, categoryId);
                    factory = new CategoryEntriesFactory(dao, query);
                } else {
                    EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                    Objects.requireNonNull(dao);
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries GROUP BY url ORDER BY date_millis DESC, id", 0);
                    factory = new AllEntriesFactory(dao, query);
                }
            } else if (Prefs.isOldestFirst(context)) {
                if (byCategory != 0) {
                    EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                    Objects.requireNonNull(dao);
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE (is_unread = 1 OR is_recent_read = 1) AND feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis, id DESC", 1);
                    query.bindLong(1, categoryId);
                    factory = new UnreadCategoryEntriesAscFactory(dao, query);
                } else {
                    EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                    Objects.requireNonNull(dao);
                    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE is_unread = 1 OR is_recent_read = 1 GROUP BY url ORDER BY date_millis, id DESC", 0);
                    factory = new UnreadEntriesAscFactory(dao, query);
                }
            } else if (byCategory != 0) {
                EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                Objects.requireNonNull(dao);
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE (is_unread = 1 OR is_recent_read = 1) AND feed_id IN (SELECT id FROM feed WHERE category_id = ?) GROUP BY url ORDER BY date_millis DESC, id", 1);
                query.bindLong(1, categoryId);
                factory = new UnreadCategoryEntriesFactory(dao, query);
            } else {
                EntryDaoImpl dao = (EntryDaoImpl) this.repository.database.entryDao();
                Objects.requireNonNull(dao);
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id, feed_id, title, date, date_millis, url, thumb_url, excerpt, is_unread, is_recent_read, is_bookmarked FROM entries WHERE is_unread = 1 OR is_recent_read = 1 GROUP BY url ORDER BY date_millis DESC, id", 0);
                factory = new UnreadEntriesFactory(dao, query);
            }
        }
        // Pages of 20 rows, prefetching 20 ahead, with placeholders and a first load of 60 rows,
        // i.e. three pages.
        PagedList.Config config = new PagedList.Config(20, 20, true, 60, null);
        AppExecutors executors = this.appExecutors;
        // Fetches run on the background executor and results are delivered through the main-thread
        // executor; no boundary callback is attached, so reaching the end of the entries schedules
        // no sync.
        return new PagedListLiveData(executors.backgroundExecutor, null, factory, config, ArchTaskExecutor.getMainThreadExecutor(), executors.backgroundExecutor, null).getLiveData();
    }

    /**
     * Schedules one FeedSyncWorker run for a feed, passing its id under key id. Unique work per
     * feed with KEEP means a second call for, say, feed 7 while feed_refresh_work_name7 is still
     * pending or running is dropped; different feeds run independently.
     */
    public void enqueueFeedRefresh(int feedId) {
        try {
            HashMap inputDataMap = new HashMap();
            inputDataMap.put("id", Integer.valueOf(feedId));
            Data inputData = new Data(inputDataMap);
            // Serialises the input as Data.Builder.build would, so a payload over WorkManager's
            // size limit fails here inside the try and nothing is enqueued.
            Data.toByteArrayInternal(inputData);
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FeedSyncWorker.class);
            builder.setInputData(inputData);
            // The tag tag_feed_refresh_work plus the feed id lets callers find or cancel this
            // feed's work by tag.
            WorkManager.getInstance().beginUniqueWork("feed_refresh_work_name" + feedId, ExistingWorkPolicy.KEEP, builder.addTag("tag_feed_refresh_work" + feedId).build()).enqueue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once; the new query reaches entries only after LoadEntriesTask posts its swap to
     * the main thread.
     */
    public void loadEntriesAsync(Context context, int listType, int categoryId, boolean isSearch, String searchQuery) {
        this.appExecutors.backgroundExecutor.execute(new LoadEntriesTask(this, context, listType, categoryId, isSearch, searchQuery));
    }
}
