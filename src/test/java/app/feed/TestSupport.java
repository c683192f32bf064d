/*
 * Gives each Robolectric test the running application on a newly opened database, and ways to
 * watch it settle. Values posted to the main looper only arrive while that looper is idled, so a
 * test observes a LiveData, starts the work, then calls await until the observed value or a
 * database count shows the result.
 */
package app.feed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.zenvefen.biashara.MyApplication;
import com.zenvefen.biashara.db.AppDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** What the tests share: the running app on a fresh database, waiting, observing and counting rows. */
public final class TestSupport {

    /** The application Robolectric started, with the database singleton dropped so this test opens its own file. */
    public static MyApplication freshApp() {
        AppDatabase.instance = null;
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper and waits until cond holds, failing after 10 seconds. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling first delivers everything posted so far, such as LiveData values, before cond
            // is checked; work on other threads gets time to finish during the sleep below.
            shadowOf(getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws AssertionError, so the loop ends here rather than spinning on.
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Observes data as a screen would; the reference holds the latest value delivered. */
    public static <T> AtomicReference<T> observe(LiveData<T> data) {
        AtomicReference<T> latest = new AtomicReference<>();
        // Must be called on the main thread, which Robolectric tests run on; the observer is never
        // removed, so it keeps receiving values for the rest of the test.
        data.observeForever(latest::set);
        return latest;
    }

    /** The first column of the first row of a query on the app's database, as a long. */
    public static long scalar(String sql, Object... args) {
        try (Cursor c = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().query(sql, args)) {
            // A query with no rows gives -1; count(*) always returns one row, so the count checks
            // in the tests never see it.
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }
}
