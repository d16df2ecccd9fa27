/*
 * Binds one adapter to one full TypeToken, type arguments included. create returns it only when
 * the request equals exactType, and null otherwise.
 */
package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ExactTypeFactory implements TypeAdapterFactory {
    public final TypeToken exactType;
    public final TypeAdapter adapter;

    public ExactTypeFactory(final TypeToken<?> exactType, final TypeAdapter adapter) {
        this.exactType = exactType;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")// guarded by the 'equals' call
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // TypeToken equality compares the whole type, so a token for List<String> does not match a
        // request for List<Integer>.
        if (type.equals(exactType)) {
            return adapter;
        }
        return null;
    }
}
