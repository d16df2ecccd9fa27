// Stand-in for com.squareup.moshi.Types under the shortened name the code uses; e() hands on to
// newParameterizedType().
package qf;

import com.squareup.moshi.Types;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class f_2 {
    private f_2() {
    }

    public static ParameterizedType e(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
