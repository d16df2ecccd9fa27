/*
 * Hands Gson one adapter for either of two raw classes, matched by identity. Any other requested
 * type, including a subclass, gets null, and Gson falls through to its later factories.
 */
package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import unnamed.QueryBuilder;

public class EitherClassFactory implements TypeAdapterFactory {
    public final Class classA;
    public final Class classB;
    public final TypeAdapter adapter;

    public EitherClassFactory(final Class<?> classA, final Class<?> classB, final TypeAdapter adapter) {
        this.classA = classA;
        this.classB = classB;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked") // guarded by the == call
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // The identity check ignores type arguments: a request for a parameterised form of classA
        // still matches.
        if (type.getRawType() == classA || type.getRawType() == classB) {
            // The same instance is returned for both classes, so it has to handle values of each.
            return adapter;
        }
        return null;
    }

    @Override
    public String toString() {
        return QueryBuilder.start("Factory[type=")
            .append(classB.getName()).append('+').append(classA.getName())
            .append(",adapter=").append(adapter)
            .append("]").toString();
    }
}
