/*
 * Turns a JSON Feed body into FeedEntry objects and falls back to XmlFeedParser when the body is
 * XML. parseStream decides by the first character of the trimmed text. parseDocument decides by
 * whether jsoup found any item or entry elements. New entries start unread and unbookmarked with
 * id 0, and fields missing from the item become null through opt.
 */
package app.feed.core.parser;

import app.feed.core.data.model.FeedEntry;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

/**
 * Reads JSON Feed items. The worker also hands it search results, which are RSS unless JSON search
 * is on, so a body that is not JSON goes to the XML parser.
 */
public class JsonFeedParser {

    public List<FeedEntry> parseJson(int sourceId, JSONObject feed) {
        List<FeedEntry> entries = new ArrayList<>();
        JSONArray items = feed.optJSONArray("items");
        // A missing or non-array items key gives an empty list.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // The first non-empty value among url, external_url and id becomes both link and guid,
            // which is what the sync matches stored entries by.
            String link = opt(item, "url", "external_url", "id");
            FeedEntry entry = new FeedEntry(0, sourceId, link, opt(item, "title"),
                    opt(item, "content_html", "content_text", "summary"),
                    XmlFeedParser.parseDate(opt(item, "date_published", "date_modified")), link,
                    opt(item, "image", "banner_image"), 0, null, true, false, false);
            JSONArray authors = item.optJSONArray("authors");
            // A JSON Feed authors array takes precedence over a single author object, and only its
            // first element is used.
            JSONObject author = authors != null ? authors.optJSONObject(0) : item.optJSONObject("author");
            entry.author = author == null ? null : opt(author, "name");
            entries.add(entry);
        }
        return entries;
    }

    public List<FeedEntry> parseStream(int sourceId, InputStream in) throws Exception {
        // Reads the whole stream as UTF-8 whatever charset the server named. It trims first so
        // that leading whitespace does not hide the opening brace.
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? parseJson(sourceId, new JSONObject(text))
                : new XmlFeedParser().parseDocument(sourceId, Jsoup.parse(text, "", Parser.xmlParser()));
    }

    /**
     * A document with no item or entry element is treated as JSON, and its body text is parsed as
     * an object. A body that is not valid JSON makes the JSONObject constructor throw.
     */
    public List<FeedEntry> parseDocument(int sourceId, Document doc) throws Exception {
        return doc.select("item, entry").isEmpty()
                ? parseJson(sourceId, new JSONObject(doc.body().text()))
                : new XmlFeedParser().parseDocument(sourceId, doc);
    }

    /** The first non-empty string among the keys. */
    static String opt(JSONObject o, String... keys) {
        for (String key : keys) {
            // An empty value is skipped just like a missing key. For example, an empty url with
            // external_url set yields external_url, and when every key is empty the result is
            // null.
            String value = o.optString(key, "");
            if (!value.isEmpty()) {
                return value;
            }
        }
        return null;
    }
}
