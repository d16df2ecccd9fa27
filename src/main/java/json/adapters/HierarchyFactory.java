/*
 * Serves a whole class hierarchy with one adapter. create accepts any requested type whose raw
 * class is baseType or a subtype of it, and wraps the adapter so that every read result is checked
 * against the requested class. Writes pass straight through. A null read result also passes
 * through without a check. Each create call builds a new wrapper that captures the raw type of
 * that call.
 */
package json.adapters;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import unnamed.QueryBuilder;

public class HierarchyFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter adapter;

    public HierarchyFactory(final Class<?> baseType, final TypeAdapter adapter) {
        this.baseType = baseType;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // Returning null for unrelated types lets Gson fall back to its other factories.
        if (!baseType.isAssignableFrom(rawType)) return null;

        return (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public Object read(final JsonReader reader) throws IOException {
                final Object result = adapter.read(reader);
                if (null == result)
                    return null;

                // The shared adapter may return any type in the hierarchy. If baseType is Animal
                // and Dog was requested but a Cat comes back, the wrapper throws here, naming both
                // classes, instead of handing the caller the wrong type.
                if (!rawType.isInstance(result)) {
                    throw new JsonSyntaxException(
                        QueryBuilder.start("Expected a ")
                            .append(rawType.getName())
                            .append(" but was ")
                            .append(result.getClass().getName()).toString());
                }

                return result;
            }

            @Override
            public void write(final JsonWriter writer, final Object value) throws IOException {
                // No check is needed on write: the value already has the requested type, and the
                // shared adapter handles the whole hierarchy.
                adapter.write(writer, value);
            }
        };
    }

    @Override
    public String toString() {
        return QueryBuilder.start("Factory[typeHierarchy=")
            .append(baseType.getName())
            .append(",adapter=").append(adapter)
            .append("]").toString();
    }
}
