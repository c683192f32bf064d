// Stand-in for SimpleSQLiteQuery: SQL with its arguments.
package androidx.sqlite.db;

public class SimpleSQLiteQuery {
    private final String mQuery;
    private final Object[] mBindArgs;

    public SimpleSQLiteQuery(String query, Object[] bindArgs) {
        mQuery = query;
        mBindArgs = bindArgs;
    }

    public String getSql() {
        return mQuery;
    }

    /**
     * Not in the public class, which binds its arguments through bindTo.
     */
    public Object[] getArgs() {
        return mBindArgs;
    }
}
