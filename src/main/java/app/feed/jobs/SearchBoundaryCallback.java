package app.feed.jobs;

import android.content.Context;
import android.text.TextUtils;

import androidx.paging.PagedList;

import app.feed.core.data.Prefs;

import com.zenvefen.biashara.service.YoutubeTypeSyncWorker;

import f.h0.u;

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
        if (!Prefs.isTypeSyncing(applicationContext, 0) && hasToken == loadMore) {
            Prefs.setTypeSyncing(applicationContext, 0, true);
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("id", Integer.valueOf(0));
                hashMap.put("unique_id", viewModel.typeUniqueId);
                hashMap.put("is_channel", Boolean.FALSE);
                hashMap.put("is_type_video", Boolean.FALSE);
                hashMap.put("is_load_more", Boolean.valueOf(loadMore));
                f.h0.f_2 inputData = new f.h0.f_2(hashMap);
                f.h0.f_2.d(inputData);
                f.h0.v.a builder = new f.h0.n.a(YoutubeTypeSyncWorker.class);
                builder.b.g = inputData;
                String name = loadMore ? "search_load_more_work" : "search_refresh_work";
                u.b().a(name, 1, (f.h0.n) ((f.h0.n.a) builder.a("tag_" + name)).b()).a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
