// Stand-in for com.squareup.moshi.Types under the renamed name the ML code uses (newParameterized is
// Types.newParameterizedType); hands on to the real class.
package jsontypes;

import com.squareup.moshi.Types;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeFactory {
    private TypeFactory() {
    }

    public static ParameterizedType newParameterized(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
