/*
 * Runnable that passes an entry list and an integer mode unchanged to the repository's
 * insertEntries; any exception is printed and swallowed, but a null view model throws before the
 * try.
 */
package app.feed.jobs;

import java.util.List;
import java.util.Objects;

public final class InsertEntriesTask implements Runnable {
    public final EntryViewModel viewModel;
    public final int mode;
    public final List entries;

    public InsertEntriesTask(EntryViewModel viewModel, int mode, List entries) {
        this.viewModel = viewModel;
        this.mode = mode;
        this.entries = entries;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        try {
            viewModel.repository.insertEntries(mode, entries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
