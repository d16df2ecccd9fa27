// Stand-in for com.google.gson.GsonBuilder under the shortened name the code uses; hands on to a
// real GsonBuilder: b = registerTypeAdapter, a = create.
package ta;

import com.google.gson.GsonBuilder;
import java.lang.reflect.Type;

public final class j_2 {
    private final GsonBuilder real = new GsonBuilder();

    public j_2 b(Type type, Object typeAdapter) {
        real.registerTypeAdapter(type, typeAdapter);
        return this;
    }

    public i_2 a() {
        return new i_2(real.create());
    }
}
