/*
 * Fetches one entry with getEntry and writes it back as a one-element list, first through
 * insertEntries with mode 0 and then through updateEntries with mode 1.
 */
package app.feed.jobs;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class UpdateEntryTask implements Runnable {
    public final EntryViewModel viewModel;
    public final int entryId;

    public UpdateEntryTask(EntryViewModel viewModel, int entryId) {
        this.viewModel = viewModel;
        this.entryId = entryId;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        try {
            List singletonList = Collections.singletonList(viewModel.repository.getEntry(entryId));
            // Both calls receive the same object, read once before either write.
            viewModel.repository.insertEntries(0, singletonList);
            viewModel.repository.updateEntries(1, singletonList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
