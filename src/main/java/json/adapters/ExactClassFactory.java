/*
 * Binds one adapter to one raw class. create compares the request's raw class by identity and
 * returns null for every other type, so Gson keeps looking.
 */
package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import unnamed.QueryBuilder;

public class ExactClassFactory implements TypeAdapterFactory {
    public final Class rawType;
    public final TypeAdapter adapter;

    public ExactClassFactory(final Class<?> typeToken, final TypeAdapter adapter) {
        this.rawType = typeToken;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked") // guarded by the == call
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // A request for List<String> with rawType List matches, because only the raw class is
        // compared. A subclass of rawType does not match.
        if (type.getRawType() == rawType)
            return adapter;
        return null;
    }

    @Override
    public String toString() {
        return QueryBuilder.start("Factory[type=")
            .append(rawType.getName())
            .append(",adapter=").append(adapter)
            .append("]").toString();
    }
}
