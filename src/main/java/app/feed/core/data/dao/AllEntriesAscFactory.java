package app.feed.core.data.dao;

/** All entries, oldest first. */
public class AllEntriesAscFactory extends EntryFactory {
    public AllEntriesAscFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
