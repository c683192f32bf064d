package app.feed.core.data.dao;

/** Entries of one category, oldest first. */
public class CategoryEntriesAscFactory extends EntryFactory {
    public CategoryEntriesAscFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
