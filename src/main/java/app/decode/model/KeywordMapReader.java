/*
 * Reads one JSON object whose values are string lists into an insertion-ordered map. It works as a
 * one-argument callback that receives a JsonReader and returns the map. The list adapter is
 * supplied at construction and applied to each value in turn. The reader must be positioned at the
 * start of the object, and the whole object is consumed through its closing brace.
 */
package app.decode.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import collections.EmptyLists;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import functions.Consumer2;

import lambdas.LambdaBase;

public final class KeywordMapReader extends LambdaBase implements Consumer2 {
    public final JsonAdapter<List<String>> adapter;

    @Override
    public Object invoke(Object o) {
        try {
            JsonReader json = (JsonReader) o;
            // LinkedHashMap keeps keys in file order; a repeated key overwrites the earlier list
            // but keeps its first position.
            Map map = new LinkedHashMap<>();
            JsonAdapter<List<String>> adapter = this.adapter;
            json.beginObject();
            while (json.hasNext()) {
                String key = json.nextName();
                List keywords = adapter.fromJson(json);
                // When the adapter returns null, the key still gets an entry, mapped to the shared
                // empty list rather than null.
                if (keywords == null) {
                    keywords = EmptyLists.INSTANCE;
                }
                map.put(key, keywords);
            }
            json.endObject();
            return map;
        } catch (Throwable error) {
            // Any failure, checked or unchecked, reaches the caller of invoke unchanged.
            throw rethrow(error);
        }
    }

    public KeywordMapReader(JsonAdapter<List<String>> adapter) {
        super(1);
        this.adapter = adapter;
    }

    // Rethrows checked exceptions from the reader without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
