// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: one log event
// as built from a log call, which a writer (h4.c_2) stores. toString() is its JSON form.
package c5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one log event with read-only copies of its attributes and tags, empty when null; toJson
 * builds level, message, timestamp, the error's class and message, attributes and tags, turning
 * values JSON cannot wrap into strings.
 */
public final class a_2 {
    public final int level;
    public final String message;
    public final Throwable error;
    public final Map<String, Object> attributes;
    public final Set<String> tags;
    public final long timestamp;

    public a_2(int level, String message, Throwable error, Map<String, ?> attributes,
            Set<String> tags, long timestamp) {
        this.level = level;
        this.message = message;
        this.error = error;
        this.attributes = attributes == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
        this.tags = tags == null
                ? Collections.emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        this.timestamp = timestamp;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("level", level);
            json.put("message", message == null ? JSONObject.NULL : message);
            json.put("timestamp", timestamp);
            if (error != null) {
                JSONObject errorJson = new JSONObject();
                errorJson.put("kind", error.getClass().getName());
                errorJson.put("message", error.getMessage() == null ? JSONObject.NULL : error.getMessage());
                json.put("error", errorJson);
            }
            JSONObject attributesJson = new JSONObject();
            for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                Object value = JSONObject.wrap(entry.getValue());
                attributesJson.put(entry.getKey(), value == null ? String.valueOf(entry.getValue()) : value);
            }
            json.put("attributes", attributesJson);
            json.put("tags", new JSONArray(tags));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
