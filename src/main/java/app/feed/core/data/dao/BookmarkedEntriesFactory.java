package app.feed.core.data.dao;

/** Bookmarked entries, newest first. */
public class BookmarkedEntriesFactory extends EntryFactory {
    public BookmarkedEntriesFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
