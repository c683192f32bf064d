package app.feed.jobs;

import java.util.List;
import java.util.Objects;

/**
 * Runnable that forwards an entry list and an integer mode untouched to the repository's
 * replaceEntries; exceptions from that call are printed and dropped, while a null view model
 * throws before the try.
 */
public final class ReplaceEntriesTask implements Runnable {
    public final EntryViewModel viewModel;
    public final int mode;
    public final List entries;

    public ReplaceEntriesTask(EntryViewModel viewModel, int mode, List entries) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.entries = entries;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        try {
            viewModel.repository.replaceEntries(mode, entries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
