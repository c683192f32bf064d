package app.feed.core.data.dao;

/** Unread entries of one category, newest first. */
public class UnreadCategoryEntriesFactory extends EntryFactory {
    public UnreadCategoryEntriesFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
