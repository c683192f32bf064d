// Stand-in for org.jsoup.Connection, handing on to jsoup 1.18.3.
package j.b.f;

import org.jsoup.Connection;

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

    /** get: jsoup parses an XML content type with its XML parser. */
    public j.b.h.g_2 b() throws IOException {
        return new j.b.h.g_2(connection.get());
    }
}
