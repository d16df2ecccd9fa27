// Stand-in for com.google.gson.JsonElement under the shortened name the code uses; it wraps a real
// JsonElement (the real subclasses are final) and hands each call on to it:
// n = getAsJsonObject, i = getAsJsonArray, x = getAsString, g = getAsDouble, h = getAsInt.
// a_3 stands for com.google.gson.JsonArray, which the code uses without naming it
// (size keeps its name, A = get). Objects come back as ta.r_2.
package ta;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class o_2 {
    public final JsonElement real;

    o_2(JsonElement real) {
        this.real = real;
    }

    static o_2 of(JsonElement element) {
        if (element == null) {
            return null;
        }
        return element.isJsonObject() ? new r_2(element.getAsJsonObject()) : new o_2(element);
    }

    public r_2 n() {
        return new r_2(real.getAsJsonObject());
    }

    public a_3 i() {
        return new a_3(real.getAsJsonArray());
    }

    public String x() {
        return real.getAsString();
    }

    public double g() {
        return real.getAsDouble();
    }

    public int h() {
        return real.getAsInt();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o_2 && real.equals(((o_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class a_3 extends o_2 implements Iterable<o_2> {
        private final JsonArray array;

        a_3(JsonArray array) {
            super(array);
            this.array = array;
        }

        public int size() {
            return array.size();
        }

        // get
        public o_2 A(int index) {
            return of(array.get(index));
        }

        @Override
        public Iterator<o_2> iterator() {
            List<o_2> elements = new ArrayList<>(array.size());
            for (JsonElement element : array) {
                elements.add(of(element));
            }
            return elements.iterator();
        }
    }
}
