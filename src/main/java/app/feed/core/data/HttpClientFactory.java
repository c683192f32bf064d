package app.feed.core.data;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.jsoup.Jsoup;

/** Builds the HTTP client and jsoup connections the sync uses, and reads its entry limit. */
public class HttpClientFactory {

    public static h.w createClient(boolean followRedirects, long connectSeconds, long readSeconds) {
        return new h.w(new OkHttpClient.Builder()
                .followRedirects(followRedirects)
                .followSslRedirects(followRedirects)
                .connectTimeout(connectSeconds, TimeUnit.SECONDS)
                .readTimeout(readSeconds, TimeUnit.SECONDS)
                .build());
    }

    public static j.b.f.c_2 connect(String url) {
        return new j.b.f.c_2(Jsoup.connect(url));
    }

    /** How many entries to keep, as the "max_entries" preference string. */
    public static String getMaxEntries(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("max_entries", "50");
    }
}
