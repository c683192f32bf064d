// Stand-in for Room's TableInfo: a table's columns, foreign keys and indices as SQLite reports them.
package f.y.q;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public record d_2(String name, Map<String, d_2.a> columns, Set<d_2.b> foreignKeys, Set<d_2.d_3> indices) {

    /** Reads the table's shape from PRAGMA table_info, foreign_key_list, index_list and index_info. */
    public static d_2 a(f.a0.a.b db, String table) {
        Map<String, a> columns = new HashMap<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                columns.put(c.getString(1), new a(c.getString(1), c.getString(2), c.getInt(3) != 0, c.getInt(5)));
            }
        }
        Map<Integer, b> keys = new HashMap<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                b key = keys.computeIfAbsent(c.getInt(0), id -> new b(c.getString(2), c.getString(6), c.getString(5), new ArrayList<>(), new ArrayList<>()));
                key.columnNames().add(c.getString(3));
                key.referenceColumnNames().add(c.getString(4));
            }
        }
        Set<d_3> indices = new HashSet<>();
        try (Cursor c = db.query("PRAGMA index_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                String index = c.getString(1);
                if (index.startsWith("sqlite_autoindex_")) {
                    continue;
                }
                List<String> cols = new ArrayList<>();
                try (Cursor i = db.query("PRAGMA index_info(`" + index + "`)", null)) {
                    while (i.moveToNext()) {
                        cols.add(i.getString(2));
                    }
                }
                indices.add(new d_3(index, c.getInt(2) != 0, cols));
            }
        }
        return new d_2(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name=" + name + ", columns=" + new TreeMap<>(columns).values() + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** Column. */
    public record a(String name, String type, boolean notNull, int primaryKeyPosition) {
    }

    /** ForeignKey: the delete action comes before the update action. */
    public record b(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
    }

    /** Index. */
    public record d_3(String name, boolean unique, List<String> columns) {
    }
}
