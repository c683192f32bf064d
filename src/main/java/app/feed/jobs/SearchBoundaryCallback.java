/*
 * Drives paging of YouTube search results. The paged list's boundary events enqueue a one-time
 * YoutubeTypeSyncWorker job for the query in viewModel.typeUniqueId: a refresh when the list is
 * empty, a load-more when its end is reached. Both paths share one guard in enqueueSearch, which
 * reads the stored page token and the syncing flag for typeId 0. The worker clears that flag in
 * its finally block, so no further search job starts until the running one ends.
 */
package app.feed.jobs;

import android.content.Context;
import android.text.TextUtils;

import androidx.paging.PagedList;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.feed.core.data.Prefs;

import com.zenvefen.biashara.service.YoutubeTypeSyncWorker;

import java.util.HashMap;

/** Enqueues a YouTube search for viewModel.typeUniqueId: the first page on an empty list, the next at its end. */
public class SearchBoundaryCallback extends PagedList.BoundaryCallback {
    public final YoutubeViewModel viewModel;

    public SearchBoundaryCallback(YoutubeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemAtEndLoaded(Object itemAtEnd) {
        enqueueSearch(true);
    }

    @Override
    public void onZeroItemsLoaded() {
        enqueueSearch(false);
    }

    // The search keeps its page token and syncing flag under typeId 0. As for the types, a refresh
    // needs an empty token, a load-more a stored one, and the flag is set before enqueueing.
    public void enqueueSearch(boolean loadMore) {
        Context applicationContext = viewModel.getApplication().getApplicationContext();
        boolean hasToken = !TextUtils.isEmpty(Prefs.getPageToken(applicationContext, 0));
        // A load-more with no stored token is refused. The worker stores an empty token when the
        // response has no nextPageToken, so this marks the last page. A refresh is refused while a
        // token is stored.
        if (!Prefs.isTypeSyncing(applicationContext, 0) && hasToken == loadMore) {
            // Set before enqueueing, so a second boundary event that arrives before the job starts
            // is turned away.
            Prefs.setTypeSyncing(applicationContext, 0, true);
            try {
                HashMap inputDataMap = new HashMap();
                // With id 0 and is_type_video false, the worker builds a search URL and saves
                // through saveSearchResults, keeping its token under 0.
                inputDataMap.put("id", Integer.valueOf(0));
                inputDataMap.put("unique_id", viewModel.typeUniqueId);
                inputDataMap.put("is_channel", Boolean.FALSE);
                inputDataMap.put("is_type_video", Boolean.FALSE);
                inputDataMap.put("is_load_more", Boolean.valueOf(loadMore));
                Data inputData = new Data(inputDataMap);
                Data.toByteArrayInternal(inputData);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(YoutubeTypeSyncWorker.class);
                builder.setInputData(inputData);
                // Separate unique names with KEEP: a refresh and a load-more can coexist, but a
                // new request of a kind already pending or running is dropped.
                String name = loadMore ? "search_load_more_work" : "search_refresh_work";
                WorkManager.getInstance().beginUniqueWork(name, ExistingWorkPolicy.KEEP, builder.addTag("tag_" + name).build()).enqueue();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
