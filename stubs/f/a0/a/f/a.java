// Stand-in for FrameworkSQLiteDatabase: the android SQLiteDatabase behind the support interface.
package f.a0.a.f;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

public class a implements f.a0.a.b {
    public final SQLiteDatabase b;

    public a(SQLiteDatabase db) {
        b = db;
    }

    @Override
    public Cursor query(String sql, Object[] bindArgs) {
        return b.rawQueryWithFactory((db, driver, table, query) -> {
            for (int i = 0; bindArgs != null && i < bindArgs.length; i++) {
                DatabaseUtils.bindObjectToProgram(query, i + 1, bindArgs[i]);
            }
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) {
        b.execSQL(sql, bindArgs == null ? new Object[0] : bindArgs);
    }
}
