// Stand-in for androidx.arch.core.executor.ArchTaskExecutor: getMainThreadExecutor runs tasks on the main thread.
package androidx.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ArchTaskExecutor {
    private static final Executor sMainThreadExecutor = task -> new Handler(Looper.getMainLooper()).post(task);

    public static Executor getMainThreadExecutor() {
        return sMainThreadExecutor;
    }
}
