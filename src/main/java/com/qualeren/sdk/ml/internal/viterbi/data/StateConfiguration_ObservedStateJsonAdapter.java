/*
 * Reads and writes StateConfiguration.ObservedState as a JSON object with the keys "name",
 * "is_leaf" and "clique". fromJson accepts keys in any order, skips unknown ones, and requires all
 * three to be present and non-null. An explicit null raises an unexpected-null error inside the
 * loop, while an absent key raises a missing-property error afterwards. The derived isNoneClique
 * flag is neither read nor written, because the constructor recomputes it from clique.
 */
package com.qualeren.sdk.ml.internal.viterbi.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import collections.Annotations;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

/**
 * A {@link JsonAdapter} for {@link StateConfiguration.ObservedState} with (de-)serialization
 * methods for {@link StateConfiguration.ObservedState} that do not rely on reflection.
 */
public final class StateConfiguration_ObservedStateJsonAdapter
    extends JsonAdapter {

  public final JsonReader.Options options;

  public final JsonAdapter<String> nameAdapter;

  public final JsonAdapter<Boolean> isLeafAdapter;

  public final JsonAdapter<List<String>> cliqueAdapter;

  public StateConfiguration_ObservedStateJsonAdapter(final Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Indexes 0, 1 and 2 correspond to the switch cases in fromJson.
    options = JsonReader.Options.of("name", "is_leaf", "clique");
    nameAdapter = moshi.adapter(String.class, Annotations.NONE, "name");
    // Requested for primitive boolean, but fromJson still receives a boxed Boolean.
    isLeafAdapter = moshi.adapter(boolean.class, Annotations.NONE, "isLeaf");
    cliqueAdapter =
        moshi.adapter(
            Types.newParameterizedType(List.class, String.class), Annotations.NONE, "clique");
  }

  @Override
  public Object fromJson(final JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    String name = null;
    // Boxed so that null can stand for "is_leaf not seen", which a primitive false could not
    // express.
    Boolean isLeaf = null;
    List<String> clique = null;

    reader.beginObject();
    while (reader.hasNext()) {
      final int selectIndex = reader.selectName(options);
      if (selectIndex == -1) {
        reader.skipName();
        reader.skipValue();
      } else {
        switch (selectIndex) {
          case 0:
            name = nameAdapter.fromJson(reader);
            if (name == null) {
              throw Util.unexpectedNull("name", "name", reader);
            }
            break;
          case 1:
            // A JSON null for is_leaf is rejected here rather than being read as false.
            isLeaf = isLeafAdapter.fromJson(reader);
            if (isLeaf == null) {
              throw Util.unexpectedNull("isLeaf", "is_leaf", reader);
            }
            break;
          case 2:
            clique = cliqueAdapter.fromJson(reader);
            if (clique == null) {
              throw Util.unexpectedNull("clique", "clique", reader);
            }
            break;
        }
      }
    }
    reader.endObject();
    final String nameString;
    // The checks run name, then is_leaf, then clique, so only the first missing key is reported.
    if (name == null) {
      throw Util.missingProperty("name", "name", reader);
    }
    nameString = name;

    final boolean isLeafBoolean;
    if (isLeaf == null) {
      throw Util.missingProperty("isLeaf", "is_leaf", reader);
    }
    isLeafBoolean = isLeaf;

    final List<String> cliqueList;
    if (clique == null) {
      throw Util.missingProperty("clique", "clique", reader);
    }
    cliqueList = clique;

    // The constructor derives isNoneClique. Clique entries are not checked against the hidden
    // states here, only when the enclosing StateConfiguration is built.
    return new StateConfiguration.ObservedState(nameString, isLeafBoolean, cliqueList);
  }

  @Override
  public void toJson(final JsonWriter writer, Object value) throws IOException {
    final StateConfiguration.ObservedState value_ = (StateConfiguration.ObservedState) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("name");
    nameAdapter.toJson(writer, value_.name);
    writer.name("is_leaf");
    // isLeaf is autoboxed for the adapter, and clique is written as a JSON array of strings.
    isLeafAdapter.toJson(writer, value_.isLeaf);
    writer.name("clique");
    cliqueAdapter.toJson(writer, value_.clique);
    writer.endObject();
  }

  @Override
  public String toString() {
    final StringBuilder stringBuilder = new StringBuilder(56);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("StateConfiguration.ObservedState");
    stringBuilder.append(')');
    String string = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }
}
