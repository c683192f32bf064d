/*
 * Checks the YouTube type list a YoutubeViewModel exposes to a screen: three seeded rows must come
 * back sorted by order_num, and a row written later must appear in the list without a new load.
 */
package app.feed;

import static org.junit.Assert.assertEquals;

import app.feed.jobs.LoadYoutubeTypesTask;
import app.feed.jobs.YoutubeViewModel;

import com.zenvefen.biashara.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The YouTube type list as a screen sees it; the video and search lists are tested with their sync in YoutubeSyncTest. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeListsTest {
    private MyApplication app;

    @Before
    public void setUp() {
        app = TestSupport.freshApp();
        // Ids, titles and order_num each give a different order (1,2,3 by id; 2,3,1 by title), so
        // only sorting by order_num yields 2, 1, 3.
        app.getDatabase().execSQL("INSERT INTO youtube_type (id, unique_id, title, is_channel, order_num)"
                + " VALUES (1, 'UC1', 'Zeta', 1, 2), (2, 'PL2', 'Alpha', 0, 1), (3, 'UC3', 'Mid', 1, 3)");
    }

    @Test
    public void typesComeInOrderNumOrderAndRefreshAfterAWrite() {
        YoutubeViewModel vm = new YoutubeViewModel(app);
        var seen = TestSupport.observe(vm.types);
        new LoadYoutubeTypesTask(vm).run();
        TestSupport.await(() -> seen.get() != null);
        assertEquals(List.of(2, 1, 3), seen.get().stream().map(t -> t.id).collect(Collectors.toList()));
        // Written with raw SQL rather than through the view model, so the update must come from
        // the database noticing the change to youtube_type; order_num 0 puts id 4 ahead of id 2.
        app.getDatabase().execSQL("INSERT INTO youtube_type (id, unique_id, title, is_channel, order_num) VALUES (4, 'PL4', 'First', 0, 0)");
        TestSupport.await(() -> seen.get().size() == 4 && seen.get().get(0).id == 4);
    }
}
