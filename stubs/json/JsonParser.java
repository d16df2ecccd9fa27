// Stand-in for com.google.gson.JsonParser under the renamed name app/user/UserInfo uses; parse hands on
// to JsonParser.parseString, and the wrapped results hand asObject / asString / get / entrySet on to
// Gson's getAsJsonObject / getAsString / JsonObject.get / JsonObject.entrySet.
package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Set;

public final class JsonParser {
    private JsonParser() {
    }

    public static Element parse(String json) {
        return new Element(com.google.gson.JsonParser.parseString(json));
    }

    public static final class Element {
        public final JsonElement real;

        public Element(JsonElement real) {
            this.real = real;
        }

        public ObjectElement asObject() {
            return new ObjectElement(real.getAsJsonObject());
        }

        public String asString() {
            return real.getAsString();
        }
    }

    public static final class ObjectElement {
        public final JsonObject real;

        public ObjectElement(JsonObject real) {
            this.real = real;
        }

        public Element get(String key) {
            JsonElement value = real.get(key);
            return value == null ? null : new Element(value);
        }

        public Set<Map.Entry<String, JsonElement>> entrySet() {
            return real.entrySet();
        }
    }
}
