/*
 * Serializes java.sql.Timestamp by reusing whatever adapter Gson supplies for java.util.Date. The
 * factory looks up that adapter once, when it creates the Timestamp adapter. Reads convert the
 * delegate's Date into a Timestamp; writes pass the Timestamp straight through, since it is a Date
 * subclass.
 */
package app.sqltypes;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Adapter for {@link Timestamp}.
 */
public class TimestampAdapter extends TypeAdapter<Timestamp> {
    /**
     * The {@link TypeAdapterFactory} for {@link Timestamp}.
     */
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        //noinspection unchecked
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Only the exact Timestamp raw type is handled; returning null lets Gson try other
            // factories.
            if (type.getRawType() != Timestamp.class) {
                return null;
            } else {
                // delegate to the Date adapter
                TypeAdapter<Date> dateAdapter = (TypeAdapter<Date>)
                        gson.getAdapter(TypeToken.get(Date.class));
                // The Date adapter is resolved once here and kept in the new instance, rather than
                // looked up on every read.
                return (TypeAdapter<T>) new TimestampAdapter(dateAdapter);
            }
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    private TimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        // The delegate decides the JSON format and how JSON null is handled.
        Date date = dateAdapter.read(in);
        // Only epoch milliseconds are carried over, so sub-millisecond nanos are not restored.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // The output carries only what the Date adapter writes for a Date.
        dateAdapter.write(out, value);
    }
}
