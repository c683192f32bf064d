// Stand-in for okhttp3.OkHttpClient, handing on to okhttp3 4.12.
package h;

public class w {
    public final okhttp3.OkHttpClient client;
    /** The dispatcher. */
    public final p c_4;

    public w(okhttp3.OkHttpClient client) {
        this.client = client;
        c_4 = new p(client.dispatcher());
    }

    /** newCall. */
    public e_2 a(z request) {
        return new y(client.newCall(request.request));
    }
}
