/*
 * Keeps list display options and per-type YouTube sync state in the default preferences of the
 * given context. Page tokens and syncing flags are keyed by type id, so type 7 uses page_token_7
 * and type_syncing_7.
 */
package app.feed.core.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** List and sync state kept in the default preferences. */
public class Prefs {

    static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getEntriesFilter(Context context) {
        return prefs(context).getString("entries_filter", "all_entries");
    }

    public static boolean isOldestFirst(Context context) {
        return prefs(context).getBoolean("oldest_first", false);
    }

    public static String getPageToken(Context context, int typeId) {
        return prefs(context).getString("page_token_" + typeId, "");
    }

    public static void setPageToken(Context context, int typeId, String token) {
        // commit writes synchronously before returning, so a read right after sees the new token.
        prefs(context).edit().putString("page_token_" + typeId, token).commit();
    }

    public static boolean isTypeSyncing(Context context, int typeId) {
        return prefs(context).getBoolean("type_syncing_" + typeId, false);
    }

    public static void setTypeSyncing(Context context, int typeId, boolean syncing) {
        // Committed synchronously like the page token, so another check of isTypeSyncing sees it
        // at once.
        prefs(context).edit().putBoolean("type_syncing_" + typeId, syncing).commit();
    }
}
