// Stand-in for okhttp3.Response, handing on to okhttp3 4.12.
package h;

public class c0 {
    public final okhttp3.Response response;
    /** The body. */
    public final e0 k;

    public c0(okhttp3.Response response) {
        this.response = response;
        k = new e0(response.body());
    }

    /** isSuccessful. */
    public boolean b() {
        return response.isSuccessful();
    }
}
