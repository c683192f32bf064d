/*
 * Receives the result of one asynchronous OkHttp feed request and passes it to FeedSyncWorker
 * along with the feed's id and repository.
 */
package app.feed.core.network;

import app.feed.core.data.DataRepository;

import com.zenvefen.biashara.service.FeedSyncWorker;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Hands an enqueued feed fetch back to the worker: a response is parsed, a failure retried through jsoup. */
public class FeedCallback implements Callback {
    private final FeedSyncWorker worker;
    private final String link;
    private final DataRepository db;
    private final int sourceId;

    public FeedCallback(FeedSyncWorker worker, String link, DataRepository db, int sourceId) {
        this.worker = worker;
        this.link = link;
        this.db = db;
        this.sourceId = sourceId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Any IOException, a timeout included, sends the same link back through the worker's
        // fetchOrQueue for this source.
        worker.fetchOrQueue(db, sourceId, link, false, true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Every response goes to parseResponse, including one with an HTTP error status. The
        // callback never closes the response itself.
        worker.parseResponse(response, db, sourceId, false);
    }
}
