/*
 * Appends the encoded query as q to the configured search address. It uses & or ? depending on
 * whether that address already has a query string. The JSON variant adds format=json.
 */
package app.feed.core.search;

import android.net.Uri;

import app.feed.core.AppSettings;

/** Search addresses on the configured search service, the query encoded. */
public class SearchUrlBuilder {

    /** RSS results. */
    public static String buildSearchUrl(String query) {
        String base = AppSettings.getSearchUrl();
        // Uri.encode escapes spaces and ampersands: "cats & dogs" becomes q=cats%20%26%20dogs.
        return base + (base.contains("?") ? "&" : "?") + "q=" + Uri.encode(query);
    }

    /** JSON Feed results. */
    public static String buildJsonSearchUrl(String query) {
        return buildSearchUrl(query) + "&format=json";
    }
}
