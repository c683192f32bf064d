/*
 * Turns an RSS or Atom document into FeedEntry objects, one for each item or entry element.
 * parseStream parses the bytes with jsoup's XML parser and passes the document to parseDocument.
 * For each element, parseDocument picks a link, the body HTML, an image, a title, a date and an
 * author from its children. child supplies the first present name in a fallback order, and text
 * turns a missing element into null. parseDate tries each formatter in DATES in turn and falls
 * back to the current time, so every entry always gets a date.
 */
package app.feed.core.parser;

import app.feed.core.data.model.FeedEntry;

import java.io.InputStream;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

/** Reads RSS 2.0 items and Atom entries with jsoup's XML parser. */
public class XmlFeedParser {
    /**
     * parseDate tries these in order and the first that parses wins. The ISO formatter supplies
     * UTC when the text carries no offset of its own. The last pattern reads zone names in the US
     * locale.
     */
    private static final DateTimeFormatter[] DATES = {DateTimeFormatter.RFC_1123_DATE_TIME,
            DateTimeFormatter.ISO_DATE_TIME.withZone(ZoneOffset.UTC),
            DateTimeFormatter.ofPattern("EEE, d MMM yyyy HH:mm:ss zzz", Locale.US)};

    public List<FeedEntry> parseStream(int sourceId, InputStream in) throws Exception {
        // A null charset lets jsoup detect the encoding from the stream or its XML declaration.
        // The empty base URI leaves relative links as written.
        return parseDocument(sourceId, Jsoup.parse(in, null, "", Parser.xmlParser()));
    }

    public List<FeedEntry> parseDocument(int sourceId, Document doc) {
        List<FeedEntry> entries = new ArrayList<>();
        // Matches RSS item and Atom entry elements anywhere in the document, in document order, so
        // the list keeps the feed's order.
        for (Element item : doc.select("item, entry")) {
            String link = null;
            // The first accepted link child wins. A link with an href but a rel other than
            // alternate, such as self or enclosure, is passed over. An empty rel counts as
            // alternate.
            for (Element c : item.children()) {
                // RSS has the address as text, Atom as href of the alternate link.
                if (c.tagName().equalsIgnoreCase("link") && (!c.hasAttr("href")
                        || c.attr("rel").isEmpty() || c.attr("rel").equals("alternate"))) {
                    link = c.hasAttr("href") ? c.attr("href") : c.text();
                    break;
                }
            }
            // With no usable link, the RSS guid or Atom id stands in. If neither exists, this is
            // null.
            if (link == null || link.isEmpty()) {
                link = text(child(item, "guid", "id"));
            }
            // The first present name in this order wins: content:encoded beats description, and
            // content beats summary. jsoup's XML parser keeps the prefix in the tag name, so
            // content:encoded matches literally.
            Element content = child(item, "content:encoded", "description", "content", "summary");
            // A body with no child elements, such as CDATA or escaped markup, is taken as its
            // whole text. A body with real child elements is serialised as markup. For example,
            // the test's Atom content written as &lt;p&gt;Atom... comes out as <p>Atom
            // <i>text</i></p>.
            String html = content == null ? null
                    : content.children().isEmpty() ? content.wholeText().trim() : content.html();
            String image = null;
            // The queries run in order: thumbnail, then media content, then enclosure. The image
            // == null check keeps the first qualifying url. The pipe is jsoup's namespace-prefix
            // selector, so media|thumbnail matches media:thumbnail.
            for (String query : new String[] {"media|thumbnail", "media|content", "enclosure"}) {
                for (Element m : item.select(query)) {
                    String type = m.attr("type"), medium = m.attr("medium");
                    // A candidate needs a url and one of three things: an image MIME type, medium
                    // image, or neither attribute. So an enclosure typed video/mp4 is skipped.
                    if (image == null && !m.attr("url").isEmpty() && (type.startsWith("image")
                            || medium.equals("image") || type.isEmpty() && medium.isEmpty())) {
                        image = m.attr("url");
                    }
                }
            }
            // Fallback: the first img with a src inside the body, parsed as an HTML fragment. It
            // stays null when the body has none.
            if (image == null && html != null) {
                Element img = Jsoup.parse(html).selectFirst("img[src]");
                image = img == null ? null : img.attr("src");
            }
            // The link fills both the third and the seventh argument. The date comes from the
            // first present of pubDate, published, updated and dc:date.
            FeedEntry entry = new FeedEntry(0, sourceId, link, text(child(item, "title")), html,
                    parseDate(text(child(item, "pubDate", "published", "updated", "dc:date"))), link, image,
                    0, null, true, false, false);
            Element author = child(item, "dc:creator", "author");
            // An author with a name child, as in Atom, gives that child's text. A dc:creator or a
            // plain author gives its own text. No author leaves null.
            entry.author = text(author == null || child(author, "name") == null ? author : child(author, "name"));
            entries.add(entry);
        }
        return entries;
    }

    /** Epoch millis of an RFC 822 or ISO 8601 date; now when missing or unreadable. */
    public static long parseDate(String date) {
        for (DateTimeFormatter format : DATES) {
            try {
                // A null date throws on trim inside the try and is caught like a parse failure, so
                // a missing date also ends at the current time.
                return ZonedDateTime.parse(date.trim(), format).toInstant().toEpochMilli();
            } catch (Exception ignored) {
                // next format
            }
        }
        // An unreadable or missing date becomes the time of parsing. Parsing the same undated item
        // twice therefore gives two different values.
        return System.currentTimeMillis();
    }

    /** The first child named after the first name that has one. */
    static Element child(Element parent, String... names) {
        // The outer loop over names gives names priority over document order. For example,
        // child(item, "guid", "id") returns a guid even when an id comes first. Only direct
        // children are searched, and case is ignored.
        for (String name : names) {
            for (Element c : parent.children()) {
                if (c.tagName().equalsIgnoreCase(name)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Tolerates null, so a lookup of an absent child gives null instead of throwing.
     */
    static String text(Element e) {
        return e == null ? null : e.text();
    }
}
