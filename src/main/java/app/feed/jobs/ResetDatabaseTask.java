/*
 * Runnable that calls the repository's clearDatabase; YoutubeViewModel.resetDatabase runs it on
 * the background executor, and any exception is printed, not rethrown.
 */
package app.feed.jobs;

import java.util.Objects;

public final class ResetDatabaseTask implements Runnable {
    public final YoutubeViewModel viewModel;

    public ResetDatabaseTask(YoutubeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        try {
            viewModel.repository.clearDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
