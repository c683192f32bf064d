// Stand-in for SimpleSQLiteQuery: SQL with its arguments.
package f.a0.a;

public class a {
    private final String mQuery;
    private final Object[] mBindArgs;

    public a(String query, Object[] bindArgs) {
        mQuery = query;
        mBindArgs = bindArgs;
    }

    public String getSql() {
        return mQuery;
    }

    public Object[] getArgs() {
        return mBindArgs;
    }
}
