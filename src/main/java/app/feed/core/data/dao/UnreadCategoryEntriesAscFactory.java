package app.feed.core.data.dao;

/** Unread entries of one category, oldest first. */
public class UnreadCategoryEntriesAscFactory extends EntryFactory {
    public UnreadCategoryEntriesAscFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
