package app.feed.jobs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import java.util.Objects;

public final class LoadVideosTask implements Runnable {
    public final YoutubeViewModel viewModel;
    public final boolean sortByDate;
    public final int typeId;
    public final String uniqueId;

    public LoadVideosTask(YoutubeViewModel viewModel, boolean sortByDate, int typeId, String uniqueId) {
        this.viewModel = viewModel;
        this.sortByDate = sortByDate;
        this.typeId = typeId;
        this.uniqueId = uniqueId;
    }

    @Override
    public final void run() {
        YoutubeViewModel viewModel = this.viewModel;
        boolean sortByDate = this.sortByDate;
        int typeId = this.typeId;
        String uniqueId = this.uniqueId;
        Objects.requireNonNull(viewModel);
        try {
            // sortByDate also fixes the isChannel flag sent to sync work. The date-ordered list
            // sends true and the id-ordered list sends false.
            LiveData data = sortByDate ? viewModel.loadVideosByDate(typeId, uniqueId) : viewModel.loadVideosById(typeId, uniqueId);
            MediatorLiveData videos = viewModel.videos;
            videos.addSource(data, (Observer<PagedList>) videos::postValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
