/*
 * Clears the unread flag on every unread entry whose date_millis compares, by a caller-given
 * operator, against one reference entry's date, optionally limited to one category's feeds. After
 * the update it reads the repository's pending entries and, if there are any, passes them to
 * insertEntries with mode 0.
 */
package app.feed.jobs;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;
import java.util.Objects;

public final class MarkOlderEntriesReadTask implements Runnable {
    public final EntryViewModel viewModel;
    public final String comparison;
    public final int categoryId;
    public final int entryId;

    public MarkOlderEntriesReadTask(EntryViewModel viewModel, String comparison, int categoryId, int entryId) {
        this.viewModel = viewModel;
        this.comparison = comparison;
        this.categoryId = categoryId;
        this.entryId = entryId;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(viewModel);
        try {
            // comparison is the operator that compares date_millis with the reference entry's date
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE entries SET is_unread = 0 WHERE date_millis ");
            sb.append(comparison);
            sb.append(" (SELECT date_millis FROM entries WHERE id = ?) AND is_unread = 1");
            String sql = sb.toString();
            // Category ids of 1 or less mean all feeds, the same cutoff EntryViewModel.loadEntries
            // uses.
            boolean byCategory = categoryId > 1;
            if (byCategory) {
                sql = sql + " AND feed_id IN (SELECT id FROM feed WHERE category_id = ?)";
            }
            // Arguments follow placeholder order, entryId for the subquery and then categoryId;
            // e.g. comparison "<", entryId 42 and categoryId 5 mark read the unread entries in
            // category 5 with a smaller date_millis than entry 42.
            SimpleSQLiteQuery query = byCategory
                    ? new SimpleSQLiteQuery(sql, new Object[]{Integer.valueOf(entryId), Integer.valueOf(categoryId)})
                    : new SimpleSQLiteQuery(sql, new Object[]{Integer.valueOf(entryId)});
            viewModel.repository.executeQuery(query);
            List pending = viewModel.repository.getPendingEntries();
            if (!pending.isEmpty()) {
                viewModel.repository.insertEntries(0, pending);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
