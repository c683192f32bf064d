/*
 * Checks that AppDatabase refuses a database file whose entries table no longer has the shape it
 * expects. The test opens the database once so the file exists. It then rewrites entries behind
 * Room with plain SQLite and clears the cached instance. The first query on the new instance must
 * fail with Room's schema-validation message.
 */
package app.feed;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.zenvefen.biashara.MyApplication;
import com.zenvefen.biashara.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening myApp.db: a file whose tables have another shape is refused. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private MyApplication app;

    @Before
    public void setUp() {
        app = TestSupport.freshApp();
    }

    @Test
    public void aFileWithAnotherEntriesShapeIsRefusedOnOpen() {
        // The first query makes Room create myApp.db on disk.
        app.getDatabase().query("SELECT 1").close();
        try (SQLiteDatabase file = SQLiteDatabase.openDatabase(app.getDatabasePath("myApp.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            file.execSQL("DROP TABLE entries");
            file.execSQL("CREATE TABLE entries (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, feed_id INTEGER NOT NULL, title TEXT)");
        }
        // Clearing the singleton makes getDatabase build a new instance, which validates the file
        // again.
        AppDatabase.instance = null;
        AppDatabase reopened = app.getDatabase();
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> reopened.query("SELECT 1"));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle entries"));
    }
}
