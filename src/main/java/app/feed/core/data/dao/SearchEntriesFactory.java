package app.feed.core.data.dao;

/** Entries matching a search. */
public class SearchEntriesFactory extends EntryFactory {
    public SearchEntriesFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
