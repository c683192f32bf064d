// Stand-in for okhttp3.Request and its Builder, handing on to okhttp3 4.12.
package h;

public class z {
    public final okhttp3.Request request;

    public z(okhttp3.Request request) {
        this.request = request;
    }

    public static class a {
        public final okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

        /** url. */
        public a e(s url) {
            builder.url(url.url);
            return this;
        }

        /** build. */
        public z a() {
            return new z(builder.build());
        }
    }
}
