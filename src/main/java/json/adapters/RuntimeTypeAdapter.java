package json.adapters;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

/**
 * Wraps the declared-type adapter and, on write, may switch to the adapter for the value's runtime
 * class.
 */
public final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {

  public final Gson gson;
  public final TypeAdapter<T> delegate;
  public final Type declaredType;

  public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
    this.gson = gson;
    this.delegate = delegate;
    this.declaredType = declaredType;
  }

  /**
   * Reading always uses the declared-type delegate, because the runtime class is not known before
   * parsing.
   */
  @Override public T read(JsonReader in) throws IOException {
    return delegate.read(in);
  }

  @Override public void write(JsonWriter out, T value) throws IOException {
    // Order of preference for choosing type adapters
    // First preference: a non-reflective type adapter for the runtime type
    // Second preference: a non-reflective type adapter for the declared type
    // Third preference: reflective type adapter for the runtime type

    TypeAdapter<T> chosen = delegate;

    // The runtime class is used only for non-null values declared as Object, a type variable or a
    // plain class. Parameterized declarations keep the declared type. For example, declared Object
    // holding "x" gives String.
    Type runtimeType = value != null && (declaredType == Object.class || declaredType instanceof TypeVariable<?> || declaredType instanceof Class<?>)
        ? value.getClass() : declaredType;

    // This is an identity comparison. When the types are equal, the delegate is used unchanged.
    if (runtimeType != declaredType) {
      @SuppressWarnings("unchecked")
      TypeAdapter<T> runtimeTypeAdapter = gson.getAdapter(
          (TypeToken<T>) TypeToken.get(runtimeType));
      if (!(runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        chosen = runtimeTypeAdapter;
      // The runtime type adapter is reflective, so prefer the declared type
      // adapter if it is not reflective.
      } else if (!(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
        chosen = delegate;
      } else {
        // Use the type adapter for runtime type
        chosen = runtimeTypeAdapter;
      }
    }

    chosen.write(out, value);
  }
}
