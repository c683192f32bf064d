package app.feed;

import static app.feed.TestSupport.scalar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.zenvefen.biashara.MyApplication;
import com.zenvefen.biashara.db.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Opening myApp.db: a new file gets its tables and reserved rows, a file of another shape is refused. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private MyApplication app;

    @Before
    public void setUp() {
        app = TestSupport.freshApp();
    }

    @Test
    public void aNewFileGetsTheSixTablesAndTheReservedRows() {
        AppDatabase db = app.getDatabase();
        assertEquals(6, scalar("SELECT count(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name IN ('feed', 'category', 'entries', 'youtube_type', 'youtube_video', 'youtube_search')"));
        assertEquals(1, scalar("SELECT count(*) FROM category WHERE id = 1 AND title = 'All feeds'"));
        assertEquals(1, scalar("SELECT count(*) FROM category"));
        assertEquals(1, scalar("SELECT count(*) FROM feed WHERE id = 1 AND category_id = 1 AND feed_url IS NULL"));
        TestSupport.await(() -> Boolean.TRUE.equals(db.isDatabaseCreated.getValue()));
    }

    @Test
    public void aFileWithAnotherEntriesShapeIsRefusedOnOpen() {
        app.getDatabase().query("SELECT 1").close();
        try (SQLiteDatabase file = SQLiteDatabase.openDatabase(app.getDatabasePath("myApp.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            file.execSQL("DROP TABLE entries");
            file.execSQL("CREATE TABLE entries (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, feed_id INTEGER NOT NULL, title TEXT)");
        }
        AppDatabase.instance = null;
        AppDatabase reopened = app.getDatabase();
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> reopened.query("SELECT 1"));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Migration didn't properly handle entries"));
    }
}
