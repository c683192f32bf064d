// Stand-in for Room's RoomDatabase: opens on first use, runs typed queries and tells the tracker of writes.
package f.y;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class h_2 {
    public volatile f.a0.a.b a_4;
    public Executor b;
    public List<b> h;
    private f.a0.a.c_2 mOpenHelper;
    private g_2 mInvalidationTracker;

    public abstract f.a0.a.c_2 f(f.y.a config);

    public abstract g_2 e();

    public void init(f.y.a config) {
        mOpenHelper = f(config);
        mInvalidationTracker = e();
        h = config.callbacks;
        b = config.queryExecutor;
    }

    /** Starts the tracker: it needs no triggers, as every write here notifies it. */
    public void i(f.a0.a.b db) {
    }

    public f.a0.a.c_2 getOpenHelper() {
        return mOpenHelper;
    }

    public g_2 getInvalidationTracker() {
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
        SQLiteDatabase db = ((f.a0.a.f.a) mOpenHelper.getWritableDatabase()).b;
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
        if (!((f.a0.a.f.a) mOpenHelper.getWritableDatabase()).b.inTransaction()) {
            mInvalidationTracker.notifyChanged();
        }
    }

    /** Builder: b() makes the generated X_Impl and hands it its configuration; nothing opens yet. */
    public static class a {
        private final Context mContext;
        private final Class<? extends h_2> mDatabaseClass;
        private final String mName;
        public List<b> d;

        public a(Context context, Class<? extends h_2> klass, String name) {
            mContext = context;
            mDatabaseClass = klass;
            mName = name;
        }

        public h_2 b() {
            try {
                h_2 db = (h_2) Class.forName(mDatabaseClass.getName() + "_Impl").getDeclaredConstructor().newInstance();
                db.init(new f.y.a(mContext, mName, f.a0.a.f.b::new, d, Executors.newCachedThreadPool()));
                return db;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Callback: a(db) after the tables are created, b(db) on every open. */
    public abstract static class b {
        public void a(f.a0.a.b db) {
        }

        public void b(f.a0.a.b db) {
        }
    }
}
