/*
 * Loads every YouTube type row, sorted by order_num, as LiveData and forwards each emitted list
 * into the view model's types LiveData.
 */
package app.feed.jobs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.room.RoomSQLiteQuery;

import app.feed.core.data.dao.YoutubeTypeDaoImpl;
import app.feed.core.data.dao.YoutubeTypesLiveData;

import java.util.Objects;

public final class LoadYoutubeTypesTask implements Runnable {
    public final YoutubeViewModel viewModel;

    public LoadYoutubeTypesTask(YoutubeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        try {
            YoutubeTypeDaoImpl dao = (YoutubeTypeDaoImpl) viewModel.repository.database.youtubeTypeDao();
            Objects.requireNonNull(dao);
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM youtube_type ORDER BY order_num", 0);
            // The LiveData is given the Room database's own query executor rather than the app's
            // background executor.
            LiveData data = new YoutubeTypesLiveData(dao, dao.database.mQueryExecutor, query).getLiveData();
            MediatorLiveData types = viewModel.types;
            // postValue delivers each list to the observers of types by way of the main thread.
            types.addSource(data, types::postValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
