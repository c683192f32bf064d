// Stand-in for androidx.work.WorkContinuation: enqueue() enqueues the work it was made for.
package androidx.work;

public class WorkContinuation {
    private final Runnable enqueue;

    WorkContinuation(Runnable enqueue) {
        this.enqueue = enqueue;
    }

    public void enqueue() {
        enqueue.run();
    }
}
