/*
 * Converts JSON objects of the form {"lower": x, "upper": y} to and from
 * Category.PrecisionThreshold. fromJson collects both floats in any order and skips unknown keys.
 * It rejects input where either value is null or absent before calling the two-float constructor.
 * toJson writes both keys back in a fixed order, and one float adapter serves both fields.
 */
package com.qualeren.sdk.ml.internal.tfmodel.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import collections.Annotations;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

/**
 * A {@link JsonAdapter} for {@link Category.PrecisionThreshold} with (de-)serialization methods for
 * {@link Category.PrecisionThreshold} that do not rely on reflection.
 */
public final class Category_PrecisionThresholdJsonAdapter
    extends JsonAdapter {

  public final JsonReader.Options options;

  /**
   * Shared by lower and upper, even though it was requested under the name "lower".
   */
  public final JsonAdapter<Float> floatAdapter;

  public Category_PrecisionThresholdJsonAdapter(final Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of("lower", "upper");
    floatAdapter = moshi.adapter(float.class, Annotations.NONE, "lower");
  }

  @Override
  public Object fromJson(final JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    // Boxed so that null can mean the key has not been seen yet. A repeated key simply overwrites
    // the earlier value.
    Float lower = null;
    Float upper = null;

    reader.beginObject();
    while (reader.hasNext()) {
      final int selectIndex = reader.selectName(options);
      if (selectIndex == -1) {
        reader.skipName();
        reader.skipValue();
      } else {
        switch (selectIndex) {
          case 0:
            // A JSON null fails here at once with an unexpected-null error naming the field,
            // rather than being reported later as missing.
            lower = floatAdapter.fromJson(reader);
            if (lower == null) {
              throw Util.unexpectedNull("lower", "lower", reader);
            }
            break;
          case 1:
            upper = floatAdapter.fromJson(reader);
            if (upper == null) {
              throw Util.unexpectedNull("upper", "upper", reader);
            }
            break;
        }
      }
    }
    reader.endObject();

    final float lowerFloat;
    // Reached only if the key never appeared, because a present null already threw inside the
    // loop. lower is checked before upper, so input missing both reports lower.
    if (lower == null) {
      throw Util.missingProperty("lower", "lower", reader);
    }
    lowerFloat = lower;

    final float upperFloat;
    if (upper == null) {
      throw Util.missingProperty("upper", "upper", reader);
    }
    upperFloat = upper;

    // No ordering check is made between the two bounds; for example, lower 0.9 with upper 0.1 is
    // accepted as read.
    return new Category.PrecisionThreshold(lowerFloat, upperFloat);
  }

  @Override
  public void toJson(final JsonWriter writer, Object value) throws IOException {
    final Category.PrecisionThreshold value_ = (Category.PrecisionThreshold) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("lower");
    // The primitive float is boxed for the adapter. Both keys are always written, lower first.
    floatAdapter.toJson(writer, value_.lower);
    writer.name("upper");
    floatAdapter.toJson(writer, value_.upper);
    writer.endObject();
  }

  @Override
  public String toString() {
    final StringBuilder stringBuilder = new StringBuilder(52);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("Category.PrecisionThreshold");
    stringBuilder.append(')');
    String string = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }
}
