/*
 * Builds the paged entry query for the given list settings and makes it the sole source behind the
 * view model's entries LiveData. The LiveData is built on the calling thread, which
 * EntryViewModel.loadEntriesAsync makes the background executor, and the source swap is then
 * posted to the main looper so the MediatorLiveData is only changed there.
 */
package app.feed.jobs;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.Objects;

public final class LoadEntriesTask implements Runnable {
    public final EntryViewModel viewModel;
    public final Context context;
    public final int listType;
    public final int categoryId;
    public final boolean isSearch;
    public final String searchQuery;

    public LoadEntriesTask(EntryViewModel viewModel, Context context, int listType, int categoryId, boolean isSearch, String searchQuery) {
        this.viewModel = viewModel;
        this.context = context;
        this.listType = listType;
        this.categoryId = categoryId;
        this.isSearch = isSearch;
        this.searchQuery = searchQuery;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        try {
            // An exception while building the query is printed and no swap is posted, so entries
            // keeps its previous source.
            LiveData data = viewModel.loadEntries(context, listType, categoryId, isSearch, searchQuery);
            MediatorLiveData entries = viewModel.entries;
            // Sources are swapped on the main thread; the earlier query stops feeding entries.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (viewModel.entriesSource != null) {
                    entries.removeSource(viewModel.entriesSource);
                }
                viewModel.entriesSource = data;
                entries.addSource(data, entries::postValue);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
