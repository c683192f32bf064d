// Stand-in for Room's DatabaseConfiguration: what the builder hands to a new database.
package androidx.room;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.concurrent.Executor;

public class DatabaseConfiguration {
    public final SupportSQLiteOpenHelper.Factory sqliteOpenHelperFactory;
    public final Context context;
    public final String name;
    public final List<RoomDatabase.Callback> callbacks;
    public final Executor queryExecutor;

    /**
     * Takes only these five values, unlike Room's DatabaseConfiguration, which also carries
     * migrations, journal mode and main-thread query settings.
     */
    public DatabaseConfiguration(Context context, String name, SupportSQLiteOpenHelper.Factory factory, List<RoomDatabase.Callback> callbacks, Executor queryExecutor) {
        this.sqliteOpenHelperFactory = factory;
        this.context = context;
        this.name = name;
        this.callbacks = callbacks;
        this.queryExecutor = queryExecutor;
    }
}
