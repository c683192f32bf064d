// Stand-in for androidx.work.WorkManager: unique work run one at a time on a work thread of the running application.
package androidx.work;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkManager {
    private static WorkManager instance;
    private final Application app;
    /** Unique names queued or running. */
    private final Set<String> active = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "work-executor");
        t.setDaemon(true);
        return t;
    });

    private WorkManager(Application app) {
        this.app = app;
    }

    /** The instance for the running application; a new one when the application changed. */
    public static synchronized WorkManager getInstance() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.app != current) {
            instance = new WorkManager(current);
        }
        return instance;
    }

    /** Unique work; KEEP skips a name still queued or running. */
    public WorkContinuation beginUniqueWork(String uniqueName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        return new WorkContinuation(() -> {
            // REPLACE and APPEND only queue another run here, unlike WorkManager, where REPLACE
            // cancels the pending work first; a finished run removes the name even while a later
            // run is still queued.
            if (!active.add(uniqueName) && policy == ExistingWorkPolicy.KEEP) {
                return;
            }
            executor.execute(() -> {
                try {
                    Worker worker = request.workerClass.getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(app, new WorkerParameters(request.input));
                    // The returned Result is dropped and nothing persists, unlike WorkManager,
                    // which stores the work's outcome in its database.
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
