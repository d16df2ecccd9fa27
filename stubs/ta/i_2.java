// Stand-in for com.google.gson.Gson under the shortened name the code uses; wraps a real Gson
// (the real class is final), open as field a for the library classes that take one:
// c = fromJson(String, Type), d = fromJson(JsonElement, Class).
package ta;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public final class i_2 {
    public final Gson a;

    public i_2() {
        this(new Gson());
    }

    i_2(Gson real) {
        this.a = real;
    }

    public <T> T c(String json, Type typeOfT) {
        return a.fromJson(json, typeOfT);
    }

    public <T> T d(o_2 json, Class<T> classOfT) {
        return a.fromJson(json == null ? null : json.real, classOfT);
    }
}
