// Stand-in for okhttp3.Dispatcher, handing on to okhttp3 4.12.
package h;

public class p {
    public final okhttp3.Dispatcher dispatcher;

    public p(okhttp3.Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** setMaxRequests. */
    public void e(int maxRequests) {
        dispatcher.setMaxRequests(maxRequests);
    }
}
