package app.feed.core.data.dao;

/** Unread entries, oldest first. */
public class UnreadEntriesAscFactory extends EntryFactory {
    public UnreadEntriesAscFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
