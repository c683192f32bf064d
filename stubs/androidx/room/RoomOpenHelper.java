// Stand-in for Room's RoomOpenHelper: creates the tables of a new file and checks their shape on open.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final Delegate mDelegate;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        // The two hashes are ignored, so no room_master_table is written or checked, unlike Room,
        // which uses them to detect a changed schema.
        super(delegate.version);
        mDelegate = delegate;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        mDelegate.createAllTables(db);
        mDelegate.onCreate(db);
    }

    /** A throw from the validation refuses the open. */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        mDelegate.validateMigration(db);
        mDelegate.onOpen(db);
    }

    /** Delegate: creates and drops the tables, hears of create and open, validates the shape. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract void dropAllTables(SupportSQLiteDatabase db);

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onOpen(SupportSQLiteDatabase db);

        public abstract void validateMigration(SupportSQLiteDatabase db);
    }
}
