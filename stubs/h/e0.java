// Stand-in for okhttp3.ResponseBody, handing on to okhttp3 4.12.
package h;

import java.io.InputStream;

public class e0 {
    public final okhttp3.ResponseBody body;

    public e0(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** byteStream. */
    public InputStream a() {
        return body.byteStream();
    }

    public void close() {
        body.close();
    }
}
