// Stand-in for SupportSQLiteOpenHelper: opens the database and calls back on create and open.
package f.a0.a;

import android.content.Context;

public interface c_2 {
    f.a0.a.b getWritableDatabase();

    /** Callback. */
    abstract class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void onCreate(f.a0.a.b db);

        public abstract void onOpen(f.a0.a.b db);
    }

    /** Configuration. */
    class b {
        public final Context context;
        public final String name;
        public final a callback;

        public b(Context context, String name, a callback, boolean useNoBackupDirectory) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }

    /** Factory. */
    interface c {
        c_2 a(b configuration);
    }
}
