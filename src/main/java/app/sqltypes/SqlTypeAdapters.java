/*
 * Checks once, during class initialization, whether java.sql.Date can be loaded. If it can, the
 * static fields receive Gson date-type bridges for java.sql.Date and Timestamp and the three
 * adapter factories from this package; otherwise all five fields stay null. Callers must therefore
 * check SQL_TYPES_SUPPORTED, or null, before using any field.
 */
package app.sqltypes;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

/**
 * Holds the date types and adapter factories for the {@code java.sql} types. They are set only
 * when those types are available, and are {@code null} otherwise.
 */
public final class SqlTypeAdapters {
    /**
     * {@code true} if {@link java.sql.Date} can be loaded, {@code false} otherwise.
     */
    public static final boolean SQL_TYPES_SUPPORTED = checkSqlTypesSupport();

    /**
     * Only ClassNotFoundException leads to false. Any other error from loading the class
     * propagates out of class initialization.
     */
    private static boolean checkSqlTypesSupport() {
        try {
            Class.forName("java.sql.Date");
            return true;
        } catch (ClassNotFoundException ignored) {
        }

        return false;
    }

    /**
     * Bridges take the java.util.Date that a DefaultDateTypeAdapter has parsed and rebuild it as a
     * java.sql subtype from its epoch milliseconds.
     */
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> sqlDateBridge;

    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> timestampBridge;

    public static TypeAdapterFactory sqlDateAdapterFactory;

    public static TypeAdapterFactory sqlTimeAdapterFactory;

    public static TypeAdapterFactory timestampAdapterFactory;

    static {
        // Static initializers run in textual order, so SQL_TYPES_SUPPORTED has already been
        // computed when this block runs.
        if (SQL_TYPES_SUPPORTED) {
            sqlDateBridge = new DefaultDateTypeAdapter.DateType<java.sql.Date>(java.sql.Date.class) {
                @Override
                public java.sql.Date deserialize(java.util.Date date) {
                    return new java.sql.Date(date.getTime());
                }
            };

            timestampBridge = new DefaultDateTypeAdapter.DateType<java.sql.Timestamp>(java.sql.Timestamp.class) {
                @Override
                public java.sql.Timestamp deserialize(java.util.Date date) {
                    // The Timestamp is built only from epoch milliseconds, so its nanosecond field
                    // holds just the millisecond part of the parsed value.
                    return new java.sql.Timestamp(date.getTime());
                }
            };

            // These factories are referenced only inside the supported branch, so their classes,
            // which import java.sql types, are not initialized when those types are absent.
            sqlDateAdapterFactory = SqlDateAdapter.FACTORY;
            sqlTimeAdapterFactory = SqlTimeAdapter.FACTORY;
            timestampAdapterFactory = TimestampAdapter.FACTORY;
        } else {
            // Explicit nulls make the unsupported state visible to callers.
            sqlDateBridge = null;
            timestampBridge = null;
            sqlDateAdapterFactory = null;
            sqlTimeAdapterFactory = null;
            timestampAdapterFactory = null;
        }
    }
}
