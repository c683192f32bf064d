/*
 * Pages through all stored YouTube search rows and forwards the pages into the view model's
 * searchResults LiveData. The paged list is fetched on the view model's background executor,
 * notifies on the main-thread executor, and reports reaching its boundaries to a
 * SearchBoundaryCallback bound to the same view model.
 */
package app.feed.jobs;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.paging.PagedList;
import androidx.paging.PagedListLiveData;
import androidx.room.RoomSQLiteQuery;

import app.feed.core.data.dao.YoutubeSearchDaoImpl;
import app.feed.core.data.dao.YoutubeSearchFactory;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class SearchYoutubeTask implements Runnable {
    public final YoutubeViewModel viewModel;

    public SearchYoutubeTask(YoutubeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        try {
            YoutubeSearchDaoImpl dao = (YoutubeSearchDaoImpl) viewModel.repository.database.youtubeSearchDao();
            Objects.requireNonNull(dao);
            // No WHERE or ORDER BY, so the whole table is paged in whatever order SQLite returns
            // it.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM youtube_search", 0);
            YoutubeSearchFactory factory = new YoutubeSearchFactory(dao, query);
            // Pages of 20 with prefetch 5, placeholders on and an initial load of 20, the same
            // settings as the video lists.
            PagedList.Config config = new PagedList.Config(20, 5, true, 20, null);
            Executor executor = viewModel.appExecutors.backgroundExecutor;
            SearchBoundaryCallback callback = new SearchBoundaryCallback(viewModel);
            Executor notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
            LiveData data = new PagedListLiveData(executor, null, factory, config, notifyExecutor, executor, callback).getLiveData();
            MediatorLiveData searchResults = viewModel.searchResults;
            searchResults.addSource(data, searchResults::postValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
