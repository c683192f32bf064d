// Stand-in for androidx.work.WorkManager: unique work run one at a time on a work thread of the running application.
package f.h0;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class u {
    private static u instance;
    private final Application app;
    /** Unique names queued or running. */
    private final Set<String> active = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "work-executor");
        t.setDaemon(true);
        return t;
    });

    private u(Application app) {
        this.app = app;
    }

    /** The instance for the running application; a new one when the application changed. */
    public static synchronized u b() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.app != current) {
            instance = new u(current);
        }
        return instance;
    }

    /** Unique work; policy 1 (KEEP) skips a name still queued or running. */
    public t a(String uniqueName, int policy, n request) {
        return new t(() -> {
            if (!active.add(uniqueName) && policy == 1) {
                return;
            }
            executor.execute(() -> {
                try {
                    Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(app, new WorkerParameters(request.g));
                    worker.doWork();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    active.remove(uniqueName);
                }
            });
        });
    }
}
