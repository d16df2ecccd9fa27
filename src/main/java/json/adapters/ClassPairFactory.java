/*
 * Lets Gson use one fixed adapter for exactly two raw classes. create compares the requested raw
 * type with each class by identity and returns the shared adapter on a match, or null so Gson
 * moves on to its next factory.
 */
package json.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import unnamed.QueryBuilder;

public class ClassPairFactory implements TypeAdapterFactory {
    public final Class classA;
    public final Class classB;
    public final TypeAdapter adapter;

    public ClassPairFactory(final Class<?> classA, final Class<?> classB, final TypeAdapter adapter) {
        this.classA = classA;
        this.classB = classB;
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked") // guarded by the == call
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // Only the raw class is compared, so type arguments on the request are ignored. A subclass
        // of either class never matches.
        if (type.getRawType() == classA || type.getRawType() == classB) {
            // One adapter instance serves both classes, so it must read and write values of either
            // one.
            return adapter;
        }
        return null;
    }

    @Override
    public String toString() {
        return QueryBuilder.start("Factory[type=")
            .append(classA.getName()).append('+').append(classB.getName())
            .append(",adapter=").append(adapter)
            .append("]").toString();
    }
}
