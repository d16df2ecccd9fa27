/*
 * Converts java.sql.Time values to and from JSON strings in a 12-hour "hh:mm:ss a" pattern for
 * Gson, and its factory hands out a new adapter only for the exact raw type java.sql.Time. One
 * SimpleDateFormat instance serves both directions, so read and write lock on the adapter to keep
 * its mutable parse state from being shared. JSON null maps to a Java null both ways.
 */
package app.sqltypes;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for {@link Time}.
 */
public final class SqlTimeAdapter extends TypeAdapter<Time>{
    /**
     * The {@link TypeAdapterFactory} for {@link Time}.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        // An exact raw-type match is needed; for any other type it returns null so Gson keeps
        // searching.
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            //noinspection unchecked
            return type.getRawType() == Time.class
                    ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * The "a" field is the AM/PM marker, so "01:30:00 PM" parses as 13:30:00. Marker text follows
     * the default locale.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    public Time read(final JsonReader in) throws IOException {
        synchronized (this) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                try {
                    String val = in.nextString();
                    // The pattern has no date fields, so SimpleDateFormat fills the calendar date
                    // with its default epoch day, in the default time zone.
                    Date date = format.parse(val);
                    return new Time(date.getTime());
                } catch (ParseException e) {
                    // Wraps the parse failure so it propagates through Gson's IOException-based
                    // API.
                    throw new JsonIOException(e);
                }
            }
        }
    }

    public void write(final JsonWriter out, final Time value) throws IOException {
        synchronized (this) {
            // Formatting drops milliseconds, because the pattern stops at seconds.
            out.value(value == null ? null : format.format(value));
        }
    }
}
