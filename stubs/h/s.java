// Stand-in for okhttp3.HttpUrl, handing on to okhttp3 4.12.
package h;

public class s {
    public final okhttp3.HttpUrl url;

    public s(okhttp3.HttpUrl url) {
        this.url = url;
    }

    /** parse: null when the URL is invalid. */
    public static s j(String url) {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        return parsed == null ? null : new s(parsed);
    }
}
