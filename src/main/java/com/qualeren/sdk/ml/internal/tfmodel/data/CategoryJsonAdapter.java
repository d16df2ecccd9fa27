/*
 * Converts between JSON objects with the keys "name" and "precision_threshold" and Category
 * instances using Moshi. The constructor resolves one delegate adapter per field. fromJson reads
 * keys in any order and skips unknown ones before building the Category. If precision_threshold
 * appeared in the input, the two-argument constructor is called directly. Otherwise a reflective
 * constructor that takes a bitmask is looked up once, cached and invoked, so the omitted parameter
 * can take its declared default. toJson always writes both keys.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import collections.Annotations;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

/**
 * A {@link JsonAdapter} for {@link Category}.
 */
public final class CategoryJsonAdapter extends JsonAdapter {

  /**
   * The indexes match the switch in fromJson: 0 is "name" and 1 is "precision_threshold". Any
   * other key yields -1.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<String> nameAdapter;

  public final JsonAdapter<Category.PrecisionThreshold> precisionThresholdAdapter;

  /**
   * Looked up lazily the first time input lacks precision_threshold, and volatile so that other
   * threads see the published reference. Two threads racing here may both do the same reflective
   * lookup, and the later write simply replaces the earlier one.
   */
  public volatile Constructor<Category> cachedConstructor;

  public CategoryJsonAdapter(final Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of("name", "precision_threshold");
    nameAdapter = moshi.adapter(String.class, Annotations.NONE, "name");
    precisionThresholdAdapter =
        moshi.adapter(Category.PrecisionThreshold.class, Annotations.NONE, "precisionThreshold");
  }

  @Override
  public Object fromJson(final JsonReader reader) throws IOException {
    try {
      Intrinsics.checkNotNullParameter(reader, "reader");
      String name = null;
      Category.PrecisionThreshold precisionThreshold = null;

      // All bits set means every parameter that has a default is still absent. Reading
      // precision_threshold clears bit 1 (value 2), so -1 becomes -3. Any other value afterwards
      // means the key was never seen.
      int mask = -1;

      reader.beginObject();
      while (reader.hasNext()) {
        final int selectIndex = reader.selectName(options);
        if (selectIndex != -1) {
          switch (selectIndex) {
            case 0:
              // A name that is present but null is rejected here with an unexpected-null error,
              // which is distinct from the missing-property error raised after the loop.
              name = (String) nameAdapter.fromJson(reader);
              if (name == null) {
                throw Util.unexpectedNull("name", "name", reader);
              }
              break;
            case 1:
              // There is no null check, so an explicit JSON null is kept as a null threshold and
              // still counts as present in the mask.
              precisionThreshold = precisionThresholdAdapter.fromJson(reader);
              mask &= (mask & 0xfffffffd);
              break;
          }
        } else {
          // Consumes the unknown name and its value together, so the reader stays positioned on
          // the next key.
          reader.skipName();
          reader.skipValue();
        }
      }
      reader.endObject();
      final Category instance;
      // -3 is exactly the state after precision_threshold was read, so both arguments are known
      // and no defaults are needed.
      if (mask == -3) {
        if (name == null) {
          throw Util.missingProperty("name", "name", reader);
        }
        instance = new Category(name, precisionThreshold);
      } else {
        Constructor<Category> localConstructor = cachedConstructor;
        if (localConstructor == null) {
          // Kotlin's synthetic defaults constructor takes the real parameters plus an int mask and
          // a marker. A set bit asks it to substitute the declared default for that parameter.
          localConstructor = Category.class.getDeclaredConstructor(String.class,
              Category.PrecisionThreshold.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          cachedConstructor = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor,
              "Category::class.java.get…his.constructorRef = it }");
        }

        String nameParameter = name;
        if (nameParameter == null) {
          throw Util.missingProperty("name", "name", reader);
        }

        instance =
            localConstructor.newInstance(nameParameter, precisionThreshold, mask, null);
        Intrinsics.checkNotNullExpressionValue(instance,
            "localConstructor.newInst…torMarker */ null\n      )");
      }
      return instance;
    } catch (Throwable t) {
      // Rethrows the caught throwable unchanged, whether it is a reflection exception or an error
      // raised while reading, instead of wrapping it.
      throw sneakyThrow(t);
    }
  }

  @Override
  public void toJson(final JsonWriter writer, Object value) throws IOException {
    final Category value_ = (Category) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("name");
    nameAdapter.toJson(writer, value_.name);
    writer.name("precision_threshold");
    precisionThresholdAdapter.toJson(writer, value_.precisionThreshold);
    writer.endObject();
  }

  @Override
  public String toString() {
    final StringBuilder stringBuilder = new StringBuilder(40);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("Category");
    stringBuilder.append(')');
    String string = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // Generic erasure makes this cast unchecked, so the original throwable is thrown as it is. The
    // RuntimeException return type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
