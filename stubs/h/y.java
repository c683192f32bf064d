// Stand-in for okhttp3's RealCall, handing on to okhttp3 4.12.
package h;

import java.io.IOException;

public class y implements e_2 {
    public final okhttp3.Call call;

    public y(okhttp3.Call call) {
        this.call = call;
    }

    /** execute. */
    public c0 b() throws IOException {
        return new c0(call.execute());
    }

    /** enqueue: the callback runs on the client's dispatcher thread. */
    public void a(f callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(y.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response r) throws IOException {
                callback.onResponse(y.this, new c0(r));
            }
        });
    }
}
