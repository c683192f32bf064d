// Stand-in for okhttp3.Callback.
package h;

import java.io.IOException;

public interface f {
    void onFailure(e_2 call, IOException e);

    void onResponse(e_2 call, c0 response) throws IOException;
}
