// Stand-in for FrameworkSQLiteOpenHelper: an android SQLiteOpenHelper that calls the Room callback.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class FrameworkSQLiteOpenHelper implements SupportSQLiteOpenHelper {
    private final SQLiteOpenHelper mDelegate;
    private FrameworkSQLiteDatabase mWrapped;

    public FrameworkSQLiteOpenHelper(SupportSQLiteOpenHelper.Configuration config) {
        mDelegate = new SQLiteOpenHelper(config.context, config.name, null, config.callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                config.callback.onCreate(wrap(db));
            }

            // A version bump does nothing here, unlike the library, which passes it to the
            // callback's onUpgrade, where Room migrates or fails.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                config.callback.onOpen(wrap(db));
            }
        };
    }

    synchronized FrameworkSQLiteDatabase wrap(SQLiteDatabase db) {
        if (mWrapped == null || mWrapped.mDelegate != db) {
            mWrapped = new FrameworkSQLiteDatabase(db);
        }
        return mWrapped;
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        return wrap(mDelegate.getWritableDatabase());
    }
}
