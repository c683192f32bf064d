/*
 * Reads user settings from the app's default SharedPreferences on every call, so a changed value
 * takes effect on the next read and nothing is cached. Each getter names its own key and the
 * default it returns when that key was never written.
 */
package app.feed.core;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.feed.app.AppInitializer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The user's settings, read from the default preferences of the context AppInitializer keeps. */
public class AppSettings {

    /**
     * Looked up again on each call through the context AppInitializer holds, so every getter needs
     * that instance set up first.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppInitializer.getInstance().context);
    }

    public static boolean isJsonParserEnabled() {
        return prefs().getBoolean("json_parser", false);
    }

    public static boolean isJsonSearchEnabled() {
        return prefs().getBoolean("json_search", false);
    }

    /** Maximum parallel requests; 0 leaves the client's own limit. */
    public static int getClientOverride() {
        return prefs().getInt("client_override", 0);
    }

    public static boolean isClientOverrideEnabled() {
        // Any value above 0 turns the override on, while 0 and negative values both leave the
        // client's own limit. For example, 4 gives true and -1 gives false.
        return getClientOverride() > 0;
    }

    public static List<String> getExcludedTitles() {
        // Copied into a new list so callers can change it without touching the set the preferences
        // returned. When the key was never saved, the result is an empty list.
        return new ArrayList<>(prefs().getStringSet("excluded_titles", new HashSet<>()));
    }

    public static List<String> getExcludedAuthors() {
        return new ArrayList<>(prefs().getStringSet("excluded_authors", new HashSet<>()));
    }

    public static String getSearchUrl() {
        return prefs().getString("search_url", "https://news.google.com/rss/search");
    }

    public static String getYoutubeApiUrl() {
        return prefs().getString("youtube_api_url", "https://www.googleapis.com/youtube/v3/");
    }

    public static String getYoutubeApiKey() {
        return prefs().getString("youtube_api_key", "");
    }
}
