// Stand-in for FrameworkSQLiteDatabase: the android SQLiteDatabase behind the support interface.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase db) {
        mDelegate = db;
    }

    @Override
    public Cursor query(String sql, Object[] bindArgs) {
        return mDelegate.rawQueryWithFactory((db, driver, table, query) -> {
            for (int i = 0; bindArgs != null && i < bindArgs.length; i++) {
                DatabaseUtils.bindObjectToProgram(query, i + 1, bindArgs[i]);
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        // A null argument array becomes an empty one, unlike SQLiteDatabase.execSQL, which throws
        // IllegalArgumentException on null.
        mDelegate.execSQL(sql, bindArgs == null ? new Object[0] : bindArgs);
    }
}
