// Stand-in for com.squareup.moshi.Types under the renamed name the SDK's response adapter factory
// uses; getRawType hands on to the real class.
package typeutils;

import com.squareup.moshi.Types;
import java.lang.reflect.Type;

public final class TypeUtil {
    private TypeUtil() {
    }

    public static Class<?> getRawType(Type type) {
        return Types.getRawType(type);
    }
}
