// Stand-in for androidx.work.Worker: synchronous work run by the WorkManager on its work thread.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context context;
    private final WorkerParameters params;

    public Worker(Context context, WorkerParameters params) {
        this.context = context;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public final Data getInputData() {
        return params.input;
    }

    public abstract Result doWork();

    /**
     * This stub has no retry outcome and no success() or failure() factories, unlike the library's
     * Result.
     */
    public abstract static class Result {
        public static class Success extends Result {}
        public static class Failure extends Result {}
    }
}
