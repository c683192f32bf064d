// Stand-in for Room's RoomDatabase: opens on first use, runs typed queries and tells the tracker of writes.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class RoomDatabase {
    public volatile SupportSQLiteDatabase mDatabase;
    public Executor mQueryExecutor;
    public List<Callback> mCallbacks;
    private SupportSQLiteOpenHelper mOpenHelper;
    private InvalidationTracker mInvalidationTracker;

    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    public abstract InvalidationTracker createInvalidationTracker();

    public void init(DatabaseConfiguration config) {
        mOpenHelper = createOpenHelper(config);
        mInvalidationTracker = createInvalidationTracker();
        mCallbacks = config.callbacks;
        mQueryExecutor = config.queryExecutor;
    }

    /** Starts the tracker: it needs no triggers, as every write here notifies it. */
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    public InvalidationTracker getInvalidationTracker() {
        return mInvalidationTracker;
    }

    public Cursor query(String sql, Object... args) {
        return mOpenHelper.getWritableDatabase().query(sql, args);
    }

    public void execSQL(String sql, Object... args) {
        mOpenHelper.getWritableDatabase().execSQL(sql, args);
        changed();
    }

    /** Runs r in one transaction; the tracker hears of it once, at the end. */
    public void runInTransaction(Runnable r) {
        SQLiteDatabase db = ((FrameworkSQLiteDatabase) mOpenHelper.getWritableDatabase()).mDelegate;
        db.beginTransaction();
        try {
            r.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        changed();
    }

    private void changed() {
        if (!((FrameworkSQLiteDatabase) mOpenHelper.getWritableDatabase()).mDelegate.inTransaction()) {
            // Observers run at once on the writing thread, unlike Room, which refreshes the
            // tracker asynchronously on its executor.
            mInvalidationTracker.notifyChanged();
        }
    }

    /** Builder: build() makes the generated X_Impl and hands it its configuration; nothing opens yet. */
    public static class Builder {
        private final Context mContext;
        private final Class<? extends RoomDatabase> mDatabaseClass;
        private final String mName;
        public List<Callback> mCallbacks;

        public Builder(Context context, Class<? extends RoomDatabase> klass, String name) {
            mContext = context;
            mDatabaseClass = klass;
            mName = name;
        }

        public RoomDatabase build() {
            try {
                RoomDatabase db = (RoomDatabase) Class.forName(mDatabaseClass.getName() + "_Impl").getDeclaredConstructor().newInstance();
                // A new cached thread pool for each database, unlike Room, which defaults to the
                // shared architecture-components IO executor.
                db.init(new DatabaseConfiguration(mContext, mName, FrameworkSQLiteOpenHelper::new, mCallbacks, Executors.newCachedThreadPool()));
                return db;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Callback: onCreate(db) after the tables are created, onOpen(db) on every open. */
    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }
}
