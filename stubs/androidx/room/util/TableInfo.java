// Stand-in for Room's TableInfo: a table's columns, foreign keys and indices as SQLite reports them.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public record TableInfo(String name, Map<String, TableInfo.Column> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<TableInfo.Index> indices) {

    /** Reads the table's shape from PRAGMA table_info, foreign_key_list, index_list and index_info. */
    public static TableInfo read(SupportSQLiteDatabase db, String table) {
        Map<String, Column> columns = new HashMap<>();
        try (Cursor c = db.query("PRAGMA table_info(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                // Keeps the raw declared type and drops the default value, unlike Room's Column,
                // which also stores the type affinity and compares columns by it.
                columns.put(c.getString(1), new Column(c.getString(1), c.getString(2), c.getInt(3) != 0, c.getInt(5)));
            }
        }
        Map<Integer, ForeignKey> keys = new HashMap<>();
        try (Cursor c = db.query("PRAGMA foreign_key_list(`" + table + "`)", null)) {
            while (c.moveToNext()) {
                // Column pairs are taken in cursor order, unlike Room, which sorts the rows by id
                // and seq before building each key.
                ForeignKey key = keys.computeIfAbsent(c.getInt(0), id -> new ForeignKey(c.getString(2), c.getString(6), c.getString(5), new ArrayList<>(), new ArrayList<>()));
                key.columnNames().add(c.getString(3));
                key.referenceColumnNames().add(c.getString(4));
            }
        }
        Set<Index> indices = new HashSet<>();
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
                indices.add(new Index(index, c.getInt(2) != 0, cols));
            }
        }
        return new TableInfo(table, columns, new HashSet<>(keys.values()), indices);
    }

    @Override
    public String toString() {
        return "TableInfo{name=" + name + ", columns=" + new TreeMap<>(columns).values() + ", foreignKeys=" + foreignKeys + ", indices=" + indices + "}";
    }

    /** Column. */
    public record Column(String name, String type, boolean notNull, int primaryKeyPosition) {
    }

    /** ForeignKey: the delete action comes before the update action. */
    public record ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
    }

    /** Index. */
    public record Index(String name, boolean unique, List<String> columns) {
    }
}
