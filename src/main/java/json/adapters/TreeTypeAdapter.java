/*
 * Runs tree-style JsonSerializer and JsonDeserializer callbacks inside Gson's streaming pipeline.
 * SingleTypeFactory decides which requested types match and builds a TreeTypeAdapter, passing
 * itself as skipPast. read and write then go through the tree callback. When a direction has no
 * callback, they go to a fallback adapter that Gson finds past that factory. Nested calls made by
 * the callbacks run through the same Gson via SerializationContext.
 */
package json.adapters;

import java.io.IOException;

import com.google.gson.internal.Streams;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.internal.$Gson$Preconditions;

/**
 * Adapts a tree-style serializer/deserializer as a streaming TypeAdapter. Since the tree adapter
 * may be serialization-only or deserialization-only, this class has a facility to lookup a
 * delegate type adapter on demand.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {

  public final JsonSerializer<T> serializer;
  public final JsonDeserializer<T> deserializer;
  public final Gson gson;

  public final TypeToken<T> typeToken;
  /**
   * The factory to skip when looking up the fallback. Without it, Gson could hand back this same
   * adapter, and the call would recurse.
   */
  public final TypeAdapterFactory skipPast;

  /**
   * One context per adapter, shared by every read and write. As an inner class it reaches the
   * enclosing gson.
   */
  public final SerializationContext context = new SerializationContext();

  public TreeTypeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer,
      Gson gson, TypeToken<T> typeToken, TypeAdapterFactory skipPast) {
    this.serializer = serializer;
    this.deserializer = deserializer;
    this.gson = gson;
    this.typeToken = typeToken;
    this.skipPast = skipPast;
  }

  @Override public T read(JsonReader in) throws IOException {
    if (deserializer == null) {
      return delegate().read(in);
    }

    // The whole value is parsed into a tree first, so the deserializer sees a complete element. A
    // JSON null becomes a Java null and never reaches the deserializer.
    JsonElement value = Streams.parse(in);
    if (value.isJsonNull()) {
        return null;
    }
    return deserializer.deserialize(value, typeToken.getType(), context);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    if (serializer == null) {
      delegate().write(out, value);
      return;
    }

    // A null value is written as JSON null without calling the serializer, so the serializer only
    // ever receives non-null input.
    if (value == null) {
      out.nullValue();
      return;
    }

    JsonElement tree = serializer.serialize(value, typeToken.getType(), context);
    // The serializer's tree is streamed out through Gson's built-in JsonElement adapter.
    TypeAdapters.JSON_ELEMENT.write(out, tree);
  }

  /**
   * Null until first needed. delegate() fills it and then reuses it.
   */
  public TypeAdapter<T> delegate;

  /**
   * Resolves the fallback lazily, so an adapter with both callbacks never triggers the lookup.
   */
  private TypeAdapter<T> delegate() {
    TypeAdapter<T> d = delegate;
    return d != null
        ? d
        : (delegate = gson.getDelegateAdapter(skipPast, typeToken));
  }
  
    public final class SerializationContext implements JsonSerializationContext, JsonDeserializationContext {
        public SerializationContext() {}

        /**
         * Nested values go back through the full Gson, so other registered adapters apply to them.
         * The single-argument form uses the runtime class of src.
         */
        @Override public JsonElement serialize(Object src) { return gson.toJsonTree(src); }
        @Override public JsonElement serialize(Object src, java.lang.reflect.Type typeOfSrc) { return gson.toJsonTree(src, typeOfSrc); }
        /**
         * The cast is unchecked, so the caller's R must match typeOfT.
         */
        @SuppressWarnings("unchecked")
        @Override public <R> R deserialize(JsonElement json, java.lang.reflect.Type typeOfT) { return (R) gson.fromJson(json, typeOfT); }
    }

    public static final class SingleTypeFactory implements TypeAdapterFactory {
        public final JsonSerializer<?> serializer;
        public final JsonDeserializer<?> deserializer;
        public final TypeToken<?> typeToken;
        public final boolean matchSubtypes;
        public final Class<?> hierarchyType;

        public SingleTypeFactory(Object typeAdapter, TypeToken<?> typeToken, boolean matchSubtypes, Class<?> hierarchyType) {
            // typeAdapter may implement either interface or both. The field for an interface it
            // does not implement stays null.
            this.serializer = typeAdapter instanceof JsonSerializer ? (JsonSerializer)typeAdapter : null;
            this.deserializer = typeAdapter instanceof JsonDeserializer ? (JsonDeserializer)typeAdapter : null;
            // An object that implements neither interface is rejected here with
            // IllegalArgumentException.
            $Gson$Preconditions.checkArgument(this.serializer != null || this.deserializer != null);
            this.typeToken = typeToken;
            this.matchSubtypes = matchSubtypes;
            this.hierarchyType = hierarchyType;
        }

        @SuppressWarnings("unchecked")
        // guarded by typeToken.equals() call
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // With a typeToken, a request matches when it is equal to that token. If matchSubtypes
            // is set, it also matches when the token's type is the request's raw class, so a token
            // for List.class matches List<String>. Without a typeToken, hierarchyType must be set,
            // and any assignable raw class matches.
            boolean matches = this.typeToken != null ? this.typeToken.equals(type) || this.matchSubtypes && this.typeToken.getType() == type.getRawType() : this.hierarchyType.isAssignableFrom(type.getRawType());
            // Each match builds a new adapter for the requested type, so its typeToken is the
            // request rather than the registered token.
            return matches ? new TreeTypeAdapter(this.serializer, this.deserializer, gson, type, this) : null;
        }
    }
}
