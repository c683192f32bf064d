// Stand-in for Room's InvalidationTracker: every write through the database runs all observers.
package androidx.room;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvalidationTracker {
    private final List<Runnable> mObservers = new CopyOnWriteArrayList<>();

    /**
     * The table names and maps are ignored, so every observer runs on any write, unlike Room,
     * which notifies an observer only for the tables it watches.
     */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tableNames) {
    }

    public void addObserver(Runnable observer) {
        mObservers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        mObservers.remove(observer);
    }

    public void notifyChanged() {
        for (Runnable observer : mObservers) {
            observer.run();
        }
    }
}
