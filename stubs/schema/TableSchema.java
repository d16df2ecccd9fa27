// Stand-in for androidx.room.util.TableInfo under the renamed name the generated database code uses
// (the real class and its Column / Index are final): holds the real TableInfo and hands equals /
// hashCode / toString on to it; read() is TableInfo.read on the real database.
package schema;

import androidx.room.util.TableInfo;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import sqlite.Database;

/**
 * Wraps a Room TableInfo, built from wrapped columns and indices or read from a database; equals,
 * hashCode and toString hand on to it.
 */
public final class TableSchema {
    private final TableInfo real;

    private TableSchema(TableInfo real) {
        this.real = real;
    }

    @SuppressWarnings("unchecked")
    public TableSchema(String name, Map<String, Column> columns, Set foreignKeys, Set<Index> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>(columns.size());
        for (Map.Entry<String, Column> entry : columns.entrySet()) {
            realColumns.put(entry.getKey(), entry.getValue().real);
        }
        // Room's TableInfo takes null indices and then leaves them out of equals; here a null set
        // throws NullPointerException.
        Set<TableInfo.Index> realIndices = new HashSet<>(indices.size());
        for (Index index : indices) {
            realIndices.add(index.real);
        }
        this.real = new TableInfo(name, realColumns, (Set<TableInfo.ForeignKey>) foreignKeys, realIndices);
    }

    public static TableSchema read(Database database, String tableName) {
        return new TableSchema(TableInfo.read(database.real, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TableSchema && real.equals(((TableSchema) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class Column {
        final TableInfo.Column real;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition,
                String defaultValue, int createdFrom) {
            this.real = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue,
                    createdFrom);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Column && real.equals(((Column) other).real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }

    public static final class Index {
        final TableInfo.Index real;

        public Index(TableInfo.Index real) {
            this.real = real;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Index && real.equals(((Index) other).real);
        }

        @Override
        public int hashCode() {
            return real.hashCode();
        }

        @Override
        public String toString() {
            return real.toString();
        }
    }
}
