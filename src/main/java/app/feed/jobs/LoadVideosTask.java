/*
 * Picks the date-ordered or id-ordered paged video query for one YouTube type and forwards its
 * pages into the view model's videos LiveData.
 */
package app.feed.jobs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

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
        Objects.requireNonNull(viewModel);
        try {
            // sortByDate true selects loadVideosByDate, newest date_millis first, and false
            // selects loadVideosById, ascending id; both schedule sync work through their boundary
            // callbacks.
            LiveData data = sortByDate ? viewModel.loadVideosByDate(typeId, uniqueId) : viewModel.loadVideosById(typeId, uniqueId);
            MediatorLiveData videos = viewModel.videos;
            videos.addSource(data, videos::postValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
