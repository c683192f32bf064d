package app.feed.core.data.dao;

/** Unread entries, newest first. */
public class UnreadEntriesFactory extends EntryFactory {
    public UnreadEntriesFactory(EntryDaoImpl dao, f.y.j_2 query) {
        super(dao, query);
    }
}
