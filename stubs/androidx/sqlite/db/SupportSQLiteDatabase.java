// Stand-in for SupportSQLiteDatabase: the open database as Room hands it around.
package androidx.sqlite.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {
    /** Binds each argument by its type (null, number, string, blob). */
    Cursor query(String sql, Object[] bindArgs);

    void execSQL(String sql, Object[] bindArgs);
}
