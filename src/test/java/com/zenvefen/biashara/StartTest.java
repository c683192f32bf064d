/*
 * Checks that starting the application sets up its start-up pieces, and that the repository uses
 * the app's own database, which holds the six tables and a feed row 1 in category 1 with no URL.
 */
package com.zenvefen.biashara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.feed.TestSupport;

import c.c.a.a.h_2;
import com.feed.app.AppInitializer;
import com.feed.app.setup.SetupModule;
import com.mopub.common.MoPub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start: Robolectric creates MyApplication from the manifest and runs its onCreate. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void onCreateRunsEveryStepAndTheRepositoryOpensTheDatabase() {
        MyApplication app = TestSupport.freshApp();

        assertSame(app, AppInitializer.getInstance().context);
        assertTrue(h_2.e(app).modules.get(0) instanceof SetupModule);
        assertEquals("YOUR_MOPUB_AD_UNIT_ID", MoPub.configuration.adUnitId);

        // The same object, so the repository and the test read and write one database.
        assertSame(app.getDatabase(), app.getRepository().database);
        assertEquals(6, TestSupport.scalar("SELECT count(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name IN ('feed', 'category', 'entries', 'youtube_type', 'youtube_video', 'youtube_search')"));
        // feed_url is tested with IS NULL because = NULL never matches a row.
        assertEquals(1, TestSupport.scalar("SELECT count(*) FROM feed WHERE id = 1 AND category_id = 1 AND feed_url IS NULL"));
        // await idles the main looper, so a value posted there when the database was created can
        // arrive.
        TestSupport.await(() -> Boolean.TRUE.equals(app.getDatabase().isDatabaseCreated.getValue()));
    }
}
