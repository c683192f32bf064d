package app.feed.core.data.dao;

/** All entries, newest first. */
public class AllEntriesFactory extends EntryFactory {
    public AllEntriesFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
