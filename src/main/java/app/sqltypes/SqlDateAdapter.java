/*
 * Converts java.sql.Date values to and from JSON strings in the "MMM d, yyyy" pattern for Gson,
 * and its factory hands out a new adapter only when the requested raw type is exactly
 * java.sql.Date. Reading and writing share one SimpleDateFormat per adapter, and because that
 * formatter holds mutable state, both lock on the adapter. JSON null becomes a Java null, and a
 * null value is written as JSON null.
 */
package app.sqltypes;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for {@link Date}.
 */
public final class SqlDateAdapter extends TypeAdapter<Date> {
    /**
     * The {@link TypeAdapterFactory} for {@link Date}.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        // The raw type is compared by identity, so subclasses of java.sql.Date are not matched.
        // Returning null tells Gson to try its other factories.
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            //noinspection unchecked
            return type.getRawType() == Date.class
                    ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * Month names follow the default locale, because the pattern is given without one.
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    public Date read(final JsonReader in) throws IOException {
        synchronized (this) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                try {
                    String val = in.nextString();
                    // The pattern has no time fields, so the parsed instant is midnight of that
                    // day in the default time zone. Text that does not begin with a matching date
                    // throws ParseException.
                    java.util.Date date = format.parse(val);
                    return new Date(date.getTime());
                } catch (ParseException e) {
                    // Parse failures reach Gson callers as JsonIOException, with the
                    // ParseException kept as the cause.
                    throw new JsonIOException(e);
                }
            }
        }
    }

    public void write(final JsonWriter out, final Date value) throws IOException {
        synchronized (this) {
            out.value(value == null ? null : format.format(value));
        }
    }
}
