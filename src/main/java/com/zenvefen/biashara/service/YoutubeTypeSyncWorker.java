/*
 * WorkManager worker that fetches one page of YouTube Data API results and stores it. The input
 * data picks the endpoint: a search by query when is_type_video is false, a channel's videos
 * newest first when is_channel is true, and otherwise a playlist's items. is_load_more adds the
 * page token stored under id. Each JSON item becomes a YoutubeVideo, the repository saves the
 * list, and the response's next page token is stored for the next load-more. The syncing flag for
 * id is always cleared at the end.
 */
package com.zenvefen.biashara.service;

import android.content.Context;
import android.net.Uri;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.feed.core.AppSettings;
import app.feed.core.data.DataRepository;
import app.feed.core.data.HttpClientFactory;
import app.feed.core.data.Prefs;
import app.feed.core.data.model.YoutubeVideo;

import com.zenvefen.biashara.MyApplication;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/** Fetches one page of a channel, a playlist or a search from the YouTube Data API and stores it with its next page token. */
public class YoutubeTypeSyncWorker extends Worker {

    public YoutubeTypeSyncWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        // Read outside the try so that the finally block can clear this id's flag even when a
        // later step fails.
        int id = getInputData().getInt("id", 0);
        try {
            String uniqueId = Uri.encode(getInputData().getString("unique_id"));
            // Defaults to true, so input without is_type_video is treated as a channel or playlist
            // fetch.
            boolean isTypeVideo = getInputData().getBoolean("is_type_video", true);
            boolean loadMore = getInputData().getBoolean("is_load_more", false);
            // For example, page two of a search for cats gives
            // search?part=snippet&type=video&q=cats&maxResults=20&key=…&pageToken=…, appended to
            // the API base.
            String url = AppSettings.getYoutubeApiUrl()
                    + (!isTypeVideo ? "search?part=snippet&type=video&q=" + uniqueId
                    : getInputData().getBoolean("is_channel", false) ? "search?part=snippet&type=video&order=date&channelId=" + uniqueId
                    : "playlistItems?part=snippet&playlistId=" + uniqueId)
                    + "&maxResults=20&key=" + Uri.encode(AppSettings.getYoutubeApiKey())
                    + (loadMore ? "&pageToken=" + Uri.encode(Prefs.getPageToken(context, id)) : "");
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(HttpUrl.parse(url));
            Response response = HttpClientFactory.createClient(true, 15L, 20L).newCall(requestBuilder.build()).execute();
            // A non-2xx status leaves body null and the work fails. The body is closed in both
            // cases.
            String body = response.isSuccessful() ? IOUtils.toString(response.body().byteStream(), StandardCharsets.UTF_8) : null;
            response.body().close();
            if (body == null)
                return new Result.Failure();

            JSONObject json = new JSONObject(body);
            JSONArray items = json.optJSONArray("items");
            List<YoutubeVideo> videos = new ArrayList<>();
            // A response without an items array yields an empty list, not an error.
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i), snippet = item.getJSONObject("snippet");
                // search results carry id.videoId; playlist items a string id and snippet.resourceId.videoId
                JSONObject idObject = item.optJSONObject("id");
                YoutubeVideo video = new YoutubeVideo();
                video.videoId = (idObject != null ? idObject : snippet.getJSONObject("resourceId")).optString("videoId");
                video.title = snippet.optString("title");
                video.channel = snippet.optString("channelTitle");
                // getString throws when publishedAt is missing, and the catch below then fails the
                // whole page.
                video.dateMillis = OffsetDateTime.parse(snippet.getString("publishedAt")).toInstant().toEpochMilli();
                // Formatted with the device's default locale and time zone.
                video.date = DateFormat.getDateTimeInstance().format(new Date(video.dateMillis));
                JSONObject thumbnails = snippet.optJSONObject("thumbnails");
                // the largest of the sizes present wins
                for (String size : new String[]{"default", "medium", "high"})
                    if (thumbnails != null && thumbnails.has(size))
                        video.thumbUrl = thumbnails.getJSONObject(size).optString("url");
                // optString gives an empty id when videoId is missing, and such items are dropped.
                if (!video.videoId.isEmpty())
                    videos.add(video);
            }

            DataRepository repository = ((MyApplication) context).getRepository();
            // The last argument is true on a refresh and false on a load-more.
            if (isTypeVideo)
                repository.saveVideos(id, videos, !loadMore);
            else
                repository.saveSearchResults(videos, !loadMore);
            // optString stores an empty token when nextPageToken is absent, which
            // SearchBoundaryCallback reads as the last page. The token is only written after a
            // successful save.
            Prefs.setPageToken(context, id, json.optString("nextPageToken"));
            return new Result.Success();
        } catch (Exception e) {
            e.printStackTrace();
            return new Result.Failure();
        } finally {
            // Runs on success, failure and exception alike, so SearchBoundaryCallback's guard
            // reopens.
            Prefs.setTypeSyncing(context, id, false);
        }
    }
}
