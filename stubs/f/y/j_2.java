// Stand-in for Room's RoomSQLiteQuery: SQL and its arguments, bound by 1-based index.
package f.y;

public class j_2 {
    private final String mQuery;
    private final Object[] mBindArgs;

    j_2(String query, int argCount) {
        mQuery = query;
        mBindArgs = new Object[argCount];
    }

    public static j_2 c(String query, int argCount) {
        return new j_2(query, argCount);
    }

    public void k(int index) {
        mBindArgs[index - 1] = null;
    }

    public void l(int index, String value) {
        mBindArgs[index - 1] = value;
    }

    public void g(int index, long value) {
        mBindArgs[index - 1] = value;
    }

    public String getSql() {
        return mQuery;
    }

    public Object[] getArgs() {
        return mBindArgs;
    }
}
