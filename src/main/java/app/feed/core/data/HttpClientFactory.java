/*
 * Supplies the sync's network tools: an OkHttp client with chosen redirect and timeout settings, a
 * jsoup connection for a URL, and the saved entry limit. Each call builds a new client or
 * connection; nothing is shared.
 */
package app.feed.core.data;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

/** Builds the HTTP client and jsoup connections the sync uses, and reads its entry limit. */
public class HttpClientFactory {

    public static OkHttpClient createClient(boolean followRedirects, long connectSeconds, long readSeconds) {
        // followRedirects controls both plain and HTTP-to-HTTPS redirects together, and both
        // timeouts are given in seconds.
        return new OkHttpClient.Builder()
                .followRedirects(followRedirects)
                .followSslRedirects(followRedirects)
                .connectTimeout(connectSeconds, TimeUnit.SECONDS)
                .readTimeout(readSeconds, TimeUnit.SECONDS)
                .build();
    }

    public static Connection connect(String url) {
        return Jsoup.connect(url);
    }

    /** How many entries to keep, as the "max_entries" preference string. */
    public static String getMaxEntries(Context context) {
        // Stored as a string, so callers parse it. It is "50" when never set.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("max_entries", "50");
    }
}
