// Stand-in for Room's RoomSQLiteQuery: SQL and its arguments, bound by 1-based index.
package androidx.room;

public class RoomSQLiteQuery {
    private final String mQuery;
    private final Object[] mBindArgs;

    RoomSQLiteQuery(String query, int argCount) {
        mQuery = query;
        mBindArgs = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String query, int argCount) {
        // A new object on every call, unlike Room, which takes one from a shared pool and expects
        // release() after use.
        return new RoomSQLiteQuery(query, argCount);
    }

    public void bindNull(int index) {
        mBindArgs[index - 1] = null;
    }

    public void bindString(int index, String value) {
        mBindArgs[index - 1] = value;
    }

    public void bindLong(int index, long value) {
        mBindArgs[index - 1] = value;
    }

    public String getSql() {
        return mQuery;
    }

    public Object[] getArgs() {
        return mBindArgs;
    }
}
