package app.feed;

import static org.junit.Assert.assertEquals;

import app.feed.jobs.LoadVideosTask;
import app.feed.jobs.LoadYoutubeTypesTask;
import app.feed.jobs.SearchYoutubeTask;
import app.feed.jobs.YoutubeViewModel;

import com.zenvefen.biashara.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** The YouTube lists as a screen sees them through YoutubeViewModel. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeListsTest {
    private MyApplication app;

    @Before
    public void setUp() {
        app = TestSupport.freshApp();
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
        app.getDatabase().execSQL("INSERT INTO youtube_type (id, unique_id, title, is_channel, order_num) VALUES (4, 'PL4', 'First', 0, 0)");
        TestSupport.await(() -> seen.get().size() == 4 && seen.get().get(0).id == 4);
    }

    /** Ids of the videos of type 1; the lists are not empty and no page token is stored, so the boundary callback enqueues nothing. */
    private List<Integer> videos(boolean byDate) {
        YoutubeViewModel vm = new YoutubeViewModel(app);
        var seen = TestSupport.observe(vm.videos);
        new LoadVideosTask(vm, byDate, 1, "UC1").run();
        TestSupport.await(() -> seen.get() != null);
        return seen.get().stream().map(v -> v.id).collect(Collectors.toList());
    }

    @Test
    public void videosOfATypeByDateOrById() {
        app.getDatabase().execSQL("INSERT INTO youtube_video (id, type_id, video_id, title, date_millis)"
                + " VALUES (1, 1, 'v1', 'a', 300), (2, 1, 'v2', 'b', 100), (3, 1, 'v3', 'c', 200), (4, 2, 'v4', 'd', 999)");
        assertEquals(List.of(1, 3, 2), videos(true));
        assertEquals(List.of(1, 2, 3), videos(false));
    }

    @Test
    public void searchShowsTheYoutubeSearchRows() {
        app.getDatabase().execSQL("INSERT INTO youtube_search (video_id, title, date_millis) VALUES ('s1', 'One', 1), ('s2', 'Two', 2)");
        YoutubeViewModel vm = new YoutubeViewModel(app);
        var seen = TestSupport.observe(vm.searchResults);
        new SearchYoutubeTask(vm).run();
        TestSupport.await(() -> seen.get() != null);
        assertEquals(List.of("s1", "s2"), seen.get().stream().map(r -> r.videoId).sorted().collect(Collectors.toList()));
    }
}
