/*
 * Holds LiveData for YouTube search results, video types and the videos of one type, and builds
 * the paged video queries. The video lists attach boundary callbacks that call enqueueTypeRefresh
 * when no rows load and enqueueTypeLoadMore when the last row is reached; each checks the type's
 * stored page token and syncing flag in Prefs before scheduling a YoutubeTypeSyncWorker. Setting
 * the flag before enqueueing keeps later callbacks for that type from scheduling more work until
 * the flag is cleared. resetDatabase queues ResetDatabaseTask on the background executor.
 */
package app.feed.jobs;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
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
import app.feed.core.data.dao.VideosByDateFactory;
import app.feed.core.data.dao.VideosByIdFactory;
import app.feed.core.data.dao.YoutubeVideoDaoImpl;
import app.feed.core.data.model.YoutubeSearchResult;
import app.feed.core.data.model.YoutubeType;
import app.feed.core.data.model.YoutubeVideo;

import com.zenvefen.biashara.MyApplication;
import com.zenvefen.biashara.service.YoutubeTypeSyncWorker;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class YoutubeViewModel extends AndroidViewModel {
    public AppExecutors appExecutors = new AppExecutors();
    /**
     * These three MediatorLiveData fields are filled by SearchYoutubeTask, LoadYoutubeTypesTask
     * and LoadVideosTask, which add sources to them.
     */
    public final MediatorLiveData<PagedList<YoutubeSearchResult>> searchResults;
    public String typeUniqueId;
    public final MediatorLiveData<List<YoutubeType>> types;
    public WorkManager workManager = WorkManager.getInstance();
    public DataRepository repository;
    public final MediatorLiveData<PagedList<YoutubeVideo>> videos;

    public YoutubeViewModel(Application application) {
        super(application);
        // The cast requires the Application to be a MyApplication.
        this.repository = ((MyApplication) application).getRepository();
        this.searchResults = new MediatorLiveData<>();
        this.videos = new MediatorLiveData<>();
        this.types = new MediatorLiveData<>();
        // All three start at null so observers get null before any source is added.
        this.searchResults.setValue(null);
        this.videos.setValue(null);
        this.types.setValue(null);
    }

    // Loads the first page of a type's videos while no page token is stored and no sync runs
    public static void enqueueTypeRefresh(YoutubeViewModel viewModel, int typeId, String uniqueId, boolean isChannel) {
        Context applicationContext = viewModel.getApplication().getApplicationContext();
        String pageToken = Prefs.getPageToken(applicationContext, typeId);
        // Proceeds only when the type is not flagged as syncing and TextUtils.isEmpty reports no
        // token; e.g. type 3 with no token and no flag is scheduled, while type 3 with a stored
        // token is left to enqueueTypeLoadMore.
        if (!Prefs.isTypeSyncing(applicationContext, typeId) && TextUtils.isEmpty(pageToken)) {
            // The flag is set before the work is built, so later calls for this type, from either
            // enqueue method, return early until it is cleared.
            Prefs.setTypeSyncing(applicationContext, typeId, true);
            try {
                HashMap inputDataMap = new HashMap();
                inputDataMap.put("id", Integer.valueOf(typeId));
                inputDataMap.put("unique_id", uniqueId);
                inputDataMap.put("is_channel", Boolean.valueOf(isChannel));
                // is_load_more is false here and true in enqueueTypeLoadMore, the only input
                // difference between the two.
                inputDataMap.put("is_type_video", Boolean.TRUE);
                inputDataMap.put("is_load_more", Boolean.FALSE);
                Data inputData = new Data(inputDataMap);
                // Serialised here so an oversized payload throws inside the try.
                Data.toByteArrayInternal(inputData);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(YoutubeTypeSyncWorker.class);
                builder.setInputData(inputData);
                // KEEP on type_video_refresh_work plus the type id drops a request while one for
                // the same type is pending or running.
                WorkManager.getInstance().beginUniqueWork("type_video_refresh_work" + typeId, ExistingWorkPolicy.KEEP, builder.addTag("tag_type_video_refresh_work" + typeId).build()).enqueue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Loads the next page of a type's videos when a page token is stored and no sync runs
    public static void enqueueTypeLoadMore(YoutubeViewModel viewModel, int typeId, String uniqueId, boolean isChannel) {
        Context applicationContext = viewModel.getApplication().getApplicationContext();
        String pageToken = Prefs.getPageToken(applicationContext, typeId);
        // The token test is inverted from enqueueTypeRefresh: only a type with a non-empty stored
        // token is scheduled here, so for any given token state at most one of the two methods can
        // proceed.
        if (!Prefs.isTypeSyncing(applicationContext, typeId) && !TextUtils.isEmpty(pageToken)) {
            Prefs.setTypeSyncing(applicationContext, typeId, true);
            try {
                HashMap inputDataMap = new HashMap();
                inputDataMap.put("id", Integer.valueOf(typeId));
                inputDataMap.put("unique_id", uniqueId);
                inputDataMap.put("is_channel", Boolean.valueOf(isChannel));
                inputDataMap.put("is_type_video", Boolean.TRUE);
                inputDataMap.put("is_load_more", Boolean.TRUE);
                Data inputData = new Data(inputDataMap);
                Data.toByteArrayInternal(inputData);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(YoutubeTypeSyncWorker.class);
                builder.setInputData(inputData);
                // Its unique name, type_load_more_work plus the type id, differs from the refresh
                // name, so KEEP only suppresses duplicates of the same kind.
                WorkManager.getInstance().beginUniqueWork("type_load_more_work" + typeId, ExistingWorkPolicy.KEEP, builder.addTag("tag_type_load_more_work" + typeId).build()).enqueue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pages one type's videos newest first by date_millis, binding typeId as the only parameter;
     * the LEFT JOIN adds no columns since only youtube_video.* is selected.
     */
    public final LiveData<PagedList<YoutubeVideo>> loadVideosByDate(int typeId, String uniqueId) {
        YoutubeVideoDaoImpl dao = (YoutubeVideoDaoImpl) this.repository.database.youtubeVideoDao();
        Objects.requireNonNull(dao);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT youtube_video.* FROM youtube_video LEFT JOIN youtube_type ON (youtube_video.type_id = youtube_type.id) WHERE (youtube_video.type_id = ?) ORDER BY youtube_video.date_millis DESC", 1);
        query.bindLong(1, typeId);
        // Pages of 20, prefetch 5, placeholders on, initial load 20.
        PagedList.Config config = new PagedList.Config(20, 5, true, 20, null);
        AppExecutors executors = this.appExecutors;
        // onItemAtEndLoaded enqueues load-more and onZeroItemsLoaded enqueues a first-page refresh,
        // both with isChannel true. The id-ordered list sends false instead.
        return new PagedListLiveData(executors.backgroundExecutor, null, new VideosByDateFactory(dao, query), config, ArchTaskExecutor.getMainThreadExecutor(), executors.backgroundExecutor, new PagedList.BoundaryCallback() {
            @Override
            public void onItemAtEndLoaded(Object item) {
                YoutubeViewModel.enqueueTypeLoadMore(YoutubeViewModel.this, typeId, uniqueId, true);
            }

            @Override
            public void onZeroItemsLoaded() {
                YoutubeViewModel.enqueueTypeRefresh(YoutubeViewModel.this, typeId, uniqueId, true);
            }
        }).getLiveData();
    }

    /**
     * Same query and paging as loadVideosByDate except rows come in ascending id order.
     */
    public final LiveData<PagedList<YoutubeVideo>> loadVideosById(int typeId, String uniqueId) {
        YoutubeVideoDaoImpl dao = (YoutubeVideoDaoImpl) this.repository.database.youtubeVideoDao();
        Objects.requireNonNull(dao);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT youtube_video.* FROM youtube_video LEFT JOIN youtube_type ON (youtube_video.type_id = youtube_type.id) WHERE (youtube_video.type_id = ?) ORDER BY youtube_video.id ASC", 1);
        query.bindLong(1, typeId);
        PagedList.Config config = new PagedList.Config(20, 5, true, 20, null);
        AppExecutors executors = this.appExecutors;
        return new PagedListLiveData(executors.backgroundExecutor, null, new VideosByIdFactory(dao, query), config, ArchTaskExecutor.getMainThreadExecutor(), executors.backgroundExecutor, new PagedList.BoundaryCallback() {
            @Override
            public void onItemAtEndLoaded(Object item) {
                YoutubeViewModel.enqueueTypeLoadMore(YoutubeViewModel.this, typeId, uniqueId, false);
            }

            @Override
            public void onZeroItemsLoaded() {
                YoutubeViewModel.enqueueTypeRefresh(YoutubeViewModel.this, typeId, uniqueId, false);
            }
        }).getLiveData();
    }

    /**
     * Returns immediately; the clear runs later on the background executor and its failures are
     * only printed by the task.
     */
    public void resetDatabase() {
        this.appExecutors.backgroundExecutor.execute(new ResetDatabaseTask(this));
    }
}
