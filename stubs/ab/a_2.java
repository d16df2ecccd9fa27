// Stand-in for com.google.gson.reflect.TypeToken under the shortened name the code uses. Gson only
// allows direct subclasses of TypeToken, so this reads its own type argument the same way and hands it
// to TypeToken.get(); b is the resulting type.
package ab;

import com.google.gson.reflect.TypeToken;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    public final Type b;

    protected a_2() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("Missing type parameter.");
        }
        b = TypeToken.get(((ParameterizedType) superclass).getActualTypeArguments()[0]).getType();
    }
}
