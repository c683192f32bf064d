// Stand-in for FrameworkSQLiteOpenHelper: an android SQLiteOpenHelper that calls the Room callback.
package f.a0.a.f;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class b implements f.a0.a.c_2 {
    private final SQLiteOpenHelper mDelegate;
    private f.a0.a.f.a mWrapped;

    public b(f.a0.a.c_2.b config) {
        mDelegate = new SQLiteOpenHelper(config.context, config.name, null, config.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                config.callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                config.callback.onOpen(wrap(db));
            }
        };
    }

    synchronized f.a0.a.f.a wrap(SQLiteDatabase db) {
        if (mWrapped == null || mWrapped.b != db) {
            mWrapped = new f.a0.a.f.a(db);
        }
        return mWrapped;
    }

    @Override
    public f.a0.a.b getWritableDatabase() {
        return wrap(mDelegate.getWritableDatabase());
    }
}
