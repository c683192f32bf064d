// Stand-in for androidx.arch.core.executor.ArchTaskExecutor: b runs tasks on the main thread.
package f.c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class a {
    public static final Executor b = task -> new Handler(Looper.getMainLooper()).post(task);
}
