/*
 * Runnable that calls the repository's deleteFeed with one feed id and prints, rather than
 * rethrows, any exception from that call.
 */
package app.feed.jobs;

import java.util.Objects;

public final class DeleteFeedTask implements Runnable {
    public final YoutubeViewModel viewModel;
    public final int feedId;

    public DeleteFeedTask(YoutubeViewModel viewModel, int feedId) {
        this.viewModel = viewModel;
        this.feedId = feedId;
    }

    @Override
    public final void run() {
        // A null view model fails here, before the try, so that exception is not swallowed.
        Objects.requireNonNull(viewModel);
        try {
            viewModel.repository.deleteFeed(feedId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
