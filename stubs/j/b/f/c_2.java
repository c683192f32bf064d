// Stand-in for org.jsoup.Connection, handing on to jsoup 1.18.3; XML bodies are parsed with the XML parser.
package j.b.f;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.parser.Parser;

import java.io.IOException;

public class c_2 {
    public final Connection connection;

    public c_2(Connection connection) {
        this.connection = connection;
    }

    /** ignoreContentType. */
    public c_2 c(boolean ignore) {
        connection.ignoreContentType(ignore);
        return this;
    }

    /** userAgent. */
    public c_2 e(String userAgent) {
        connection.userAgent(userAgent);
        return this;
    }

    /** timeout in milliseconds. */
    public c_2 d(int millis) {
        connection.timeout(millis);
        return this;
    }

    /** get. */
    public j.b.h.g_2 b() throws IOException {
        Connection.Response r = connection.execute();
        String body = r.body();
        boolean xml = String.valueOf(r.contentType()).contains("xml") || body.trim().startsWith("<?xml");
        return new j.b.h.g_2(Jsoup.parse(body, r.url().toString(), xml ? Parser.xmlParser() : Parser.htmlParser()));
    }
}
