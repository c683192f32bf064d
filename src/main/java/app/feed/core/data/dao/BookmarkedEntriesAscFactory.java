package app.feed.core.data.dao;

/** Bookmarked entries, oldest first. */
public class BookmarkedEntriesAscFactory extends EntryFactory {
    public BookmarkedEntriesAscFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
