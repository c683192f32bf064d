package app.feed.core.data.dao;

/** Bookmarked entries matching a search. */
public class BookmarkedSearchEntriesFactory extends EntryFactory {
    public BookmarkedSearchEntriesFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
