/*
 * A WorkManager worker that downloads feeds and stores their entries. doWork reads its input data
 * and either runs one search request or fetches the stored feed sources. The first source is
 * fetched synchronously through fetchAndParse, and later sources are enqueued on the same OkHttp
 * client with a FeedCallback given this worker. A failed direct request falls back to
 * fetchDocument, which refetches the link with Jsoup. Both paths end in saveEntries, which merges
 * parsed entries with stored ones, trims the store and applies exclusion filters; it reads
 * appContext, which only doWork sets.
 */
package com.zenvefen.biashara.service;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.feed.core.AppSettings;
import app.feed.core.data.HttpClientFactory;
import app.feed.core.data.DataRepository;
import app.feed.core.data.model.FeedEntry;
import app.feed.core.data.model.FeedSource;
import app.feed.core.network.FeedCallback;
import app.feed.core.parser.JsonFeedParser;
import app.feed.core.parser.XmlFeedParser;
import app.feed.core.search.SearchUrlBuilder;

import com.zenvefen.biashara.MyApplication;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.nodes.Document;

public class FeedSyncWorker extends Worker {

	/**
	 * Null until doWork assigns it; saveEntries reads it for the max-entries setting, so
	 * saveEntries must not run before doWork has set it.
	 */
	public Context appContext;

	public FeedSyncWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public Result doWork() {
		try {
			appContext = getApplicationContext();
			final DataRepository db = ((MyApplication) appContext).getRepository();

			// The default id 1 selects all sources below; any other value selects only that source
			// through getFeedSources.
			int feedId = getInputData().getInt("id", 1);
			boolean isSearch = getInputData().getBoolean("is_search", false);
			String query = getInputData().getString("search_query");

			// One client serves the direct fetch and every enqueued call, so the dispatcher limit
			// below applies to all of them.
			OkHttpClient httpClient = HttpClientFactory.createClient(true, 15L, 20L);

			if (AppSettings.isClientOverrideEnabled()) {
				// setMaxRequests caps concurrent asynchronous calls on this dispatcher; the
				// synchronous execute in fetchAndParse is not counted against it.
				httpClient.dispatcher().setMaxRequests(AppSettings.getClientOverride());
			}

			if (isSearch) {
				String searchUrl;

				if (AppSettings.isJsonSearchEnabled()) {
					searchUrl = SearchUrlBuilder.buildJsonSearchUrl(query);
				} else {
					searchUrl = SearchUrlBuilder.buildSearchUrl(query);
				}

				// Search results are stored under source id 1, the same id saveEntries checks
				// before building its hasNewEntries data.
				fetchAndParse(db, httpClient, 1, searchUrl, true);
			} else {
				List<FeedSource> feedSources;

				if (feedId == 1)
					feedSources = db.getAllFeedSources();
				else
					feedSources = db.getFeedSources(feedId);

				// No matching sources makes the whole run report failure, even though nothing was
				// attempted.
				if (feedSources.isEmpty())
					return new Result.Failure();

				// The first source is fetched on this thread, the others are enqueued
				boolean fetchDirectly = true;

				for (FeedSource feedSource : feedSources) {
					try {
						int sourceId = feedSource.sourceId;
						String link = feedSource.link;
						// Uri.encode leaves the listed characters unchanged, so a URL's separators
						// and existing percent escapes survive while spaces and other characters
						// are percent-encoded.
						String encodedLink = Uri.encode(link, "@=&*+-_.,:!?()/~'%");

						// Skipping leaves fetchDirectly true, so the next non-empty source is
						// still fetched on this thread.
						if (TextUtils.isEmpty(encodedLink))
							continue;

						if (!fetchDirectly) {
							Request.Builder requestBuilder = new Request.Builder();
							HttpUrl url = HttpUrl.parse(encodedLink);
							// A link HttpUrl cannot parse, such as one without an http or https
							// scheme, throws here; the per-source catch logs it and moves on.
							Objects.requireNonNull(url);
							requestBuilder.url(url);
							Call call = httpClient.newCall(requestBuilder.build());
							// Enqueued calls run on the dispatcher's threads and may still be
							// running after doWork has returned Success.
							call.enqueue(new FeedCallback(this, encodedLink, db, sourceId));
						} else {
							try {
								fetchAndParse(db, httpClient, sourceId, encodedLink, false);
							} finally {
								// Cleared in finally, so only one source is fetched directly even
								// when fetchAndParse throws.
								fetchDirectly = false;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Reached for errors outside the per-source loop, for example if the application
			// object is not a MyApplication.
			return new Result.Failure();
		}
		
		return new Result.Success();
	}

	public final void fetchAndParse(DataRepository db, OkHttpClient httpClient,
							   int sourceId, String url, boolean isSearch) {
		try {
			Request.Builder requestBuilder = new Request.Builder();
			HttpUrl httpUrl = HttpUrl.parse(url);
			Objects.requireNonNull(httpUrl);
			requestBuilder.url(httpUrl);
			// execute blocks this thread until the response arrives or fails; parseResponse
			// handles its own exceptions, so only request failures reach the catch below.
			Response response = httpClient.newCall(requestBuilder.build()).execute();
			parseResponse(response, db, sourceId, isSearch);
		} catch (IOException e) {
			e.printStackTrace();
			// The fallback runs on this thread because queue is false, retrying the same URL
			// through Jsoup.
			fetchOrQueue(db, sourceId, url, isSearch, false);
		}
	}

	public final void fetchDocument(DataRepository db, int sourceId, String link, boolean isSearch) {
		try {
			Connection connection = HttpClientFactory.connect(link);
			connection.ignoreContentType(true);
			connection.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/67.0.3396.99 Safari/537.36");
			// 10 seconds converted to 10000 milliseconds, the int unit Jsoup's timeout expects.
			connection.timeout((int) TimeUnit.SECONDS.toMillis(10L));
			Document doc = connection.get();
			List<FeedEntry> entries;

			if (isSearch) {
				JsonFeedParser jsonFeedParser = new JsonFeedParser();
				// In JSON search mode the page's body text is read as one JSON object; otherwise
				// the parsed document is handed to the parser.
				entries = AppSettings.isJsonSearchEnabled()
						? jsonFeedParser.parseJson(sourceId, new JSONObject(doc.body().text()))
						: jsonFeedParser.parseDocument(sourceId, doc);
			} else {
				if (AppSettings.isJsonParserEnabled())
					entries = new JsonFeedParser().parseDocument(sourceId, doc);
				else
					entries = new XmlFeedParser().parseDocument(sourceId, doc);
			}

			saveEntries(db, entries, sourceId);
		} catch (Exception e) {
			// Any fetch or parse failure is only logged, so nothing is saved for this source.
			e.printStackTrace();
		}
	}

	public final void fetchOrQueue(DataRepository db, int sourceId,
							  String link, boolean isSearch, boolean queue) {
		if (queue) {
			// Each queued call creates its own single-thread executor, so this method returns
			// before the fetch finishes.
			Executor shortTasks = Executors.newSingleThreadExecutor();
			shortTasks.execute(() -> fetchDocument(db, sourceId, link, isSearch));
		} else {
			fetchDocument(db, sourceId, link, isSearch);
		}
	}

	public final void saveEntries(DataRepository db, List<FeedEntry> entries, int sourceId) {
		if (entries.isEmpty())
			return;

		List<FeedEntry> insertEntries = new ArrayList<>();
		List<FeedEntry> updateEntries = new ArrayList<>();

		for (FeedEntry entry : entries) {
			// An entry is first matched by guid, then by link and publication date; a failed count
			// query is logged and treated as no match.
			boolean isUndeleted = false;
			boolean exists = false;

			try {
				isUndeleted = (db.countEntriesByGuid(entry.sourceId,
						entry.guid) > 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (!isUndeleted) {
				try {
					exists = (db.countEntriesByLinkAndDate(entry.sourceId,
							entry.link, entry.pubDate) > 0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			if (isUndeleted || exists) {
				// When matched by link, the link is passed as the lookup key in place of the guid.
				FeedEntry entryWithState = db.getEntryByGuid(
						entry.sourceId, isUndeleted ? entry.guid : entry.link);

				// The update carries the fresh content but keeps the stored id, guid and the
				// unread, bookmarked and deleted flags.
				updateEntries.add(new FeedEntry(
						entryWithState.id,
						entryWithState.sourceId,
						entry.link,
						entry.title,
						entry.description,
						entry.pubDate,
						entryWithState.guid,
						entry.imageUrl,
						entry.playbackSeconds,
						entry.mimeType,
						entryWithState.unread,
						entryWithState.bookmarked,
						entryWithState.deleted
				));
			} else {
				insertEntries.add(entry);
			}
		}

		if (!insertEntries.isEmpty()) {
			db.insertEntries(insertEntries);

			if (sourceId == 1) {
				try {
					HashMap<String, Object> inputDataMap = new HashMap<>();
					inputDataMap.put("hasNewEntries", Boolean.TRUE);

					Data.toByteArrayInternal(new Data(inputDataMap));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (!updateEntries.isEmpty())
			db.updateEntries(updateEntries);

		// This parse is outside every try here, so a non-numeric setting throws after inserts and
		// updates are written but before trimming and filtering.
		int keepEntriesCount = Integer.parseInt(HttpClientFactory.getMaxEntries(appContext));

		// Deletes every entry beyond the configured count
		try {
			List<Integer> entryIdsByDate = db.getEntryIdsByDate();

			if (!entryIdsByDate.isEmpty() && entryIdsByDate.size() > keepEntriesCount) {
				// The first keepEntriesCount ids in the returned order are kept; with a limit of
				// 100 and 130 ids, the threshold is 99 and indices 100 to 129, thirty ids, are
				// deleted.
				int keepThreshold = keepEntriesCount - 1;
				List<Integer> deleteEntryIds = new ArrayList<>();

				for (int i = 0; i < entryIdsByDate.size(); i++) {
					if (i > keepThreshold) {
						int id = entryIdsByDate.get(i);
						deleteEntryIds.add(id);
					}
				}

				db.deleteEntries(deleteEntryIds);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// Both filters share one try, so a failure in the title step also skips the author
			// step.
			List<String> excludeTitles = db.getExcludedTitles();

			if (!excludeTitles.isEmpty()) {
				db.applyTitleFilter(0, excludeTitles);
			}

			List<String> excludeAuthors = db.getExcludedAuthors();

			if (!excludeAuthors.isEmpty()) {
				db.applyAuthorFilter(1, excludeAuthors);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void parseResponse(Response response, DataRepository db, int sourceId, boolean isSearch) {
		try {
			// Responses without a success status are not parsed, only closed in the outer finally.
			if (response.isSuccessful()) {
				try {
					List<FeedEntry> entries;

					if (isSearch) {
						JsonFeedParser jsonFeedParser = new JsonFeedParser();
						// The whole body is read as UTF-8 text regardless of any charset the
						// server declares.
						entries = AppSettings.isJsonSearchEnabled()
								? jsonFeedParser.parseJson(sourceId, new JSONObject(IOUtils.toString(
										response.body().byteStream(), Charset.forName("UTF-8"))))
								: jsonFeedParser.parseStream(sourceId, response.body().byteStream());
					} else {
						if (AppSettings.isJsonParserEnabled())
							entries = new JsonFeedParser().parseStream(sourceId, response.body().byteStream());
						else
							entries = new XmlFeedParser().parseStream(sourceId, response.body().byteStream());
					}

					saveEntries(db, entries, sourceId);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						// The stream is closed here and the body again in the outer finally, so
						// the body is released on every path.
						response.body().byteStream().close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				response.body().close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
