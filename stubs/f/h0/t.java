// Stand-in for androidx.work.WorkContinuation: a() enqueues the work it was made for.
package f.h0;

public class t {
    private final Runnable enqueue;

    t(Runnable enqueue) {
        this.enqueue = enqueue;
    }

    public void a() {
        enqueue.run();
    }
}
