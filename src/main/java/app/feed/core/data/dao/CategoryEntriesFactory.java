package app.feed.core.data.dao;

/** Entries of one category, newest first. */
public class CategoryEntriesFactory extends EntryFactory {
    public CategoryEntriesFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
