/*
 * Reads and writes StateConfiguration as a JSON object with the keys "hidden_states",
 * "observed_states", "hidden_state_categories", "categories_version" and "format_version".
 * fromJson fills local slots in any key order and skips unknown keys. It then requires the three
 * collection fields and leaves the two version strings optional. Nested ObservedState values go
 * through the adapter Moshi supplies for that type. Building the result runs StateConfiguration's
 * clique check, so well-formed JSON can still fail with IllegalStateException.
 */
package com.qualeren.sdk.ml.internal.viterbi.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import collections.Annotations;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.squareup.moshi.Types;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.internal.Util;

/**
 * A {@link JsonAdapter} for {@link StateConfiguration} with (de-)serialization methods for
 * {@link StateConfiguration} that do not rely on reflection.
 */
public final class StateConfigurationJsonAdapter extends JsonAdapter {

  /**
   * The index order must match the switch cases in fromJson, from 0 for hidden_states to 4 for
   * format_version.
   */
  public final JsonReader.Options options;

  public final JsonAdapter<List<String>> hiddenStatesAdapter;

  public final JsonAdapter<List<StateConfiguration.ObservedState>> observedStatesAdapter;

  public final JsonAdapter<Map<String, String>> hiddenStateCategoriesAdapter;

  /**
   * Also used for format_version, since both fields are plain strings.
   */
  public final JsonAdapter<String> categoriesVersionAdapter;

  public StateConfigurationJsonAdapter(final Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of("hidden_states", "observed_states", "hidden_state_categories",
        "categories_version", "format_version");
    hiddenStatesAdapter = moshi.adapter(
        Types.newParameterizedType(List.class, String.class), Annotations.NONE, "hiddenStates");
    observedStatesAdapter = moshi.adapter(
        Types.newParameterizedType(List.class, StateConfiguration.ObservedState.class),
        Annotations.NONE, "observedStates");
    hiddenStateCategoriesAdapter = moshi.adapter(
        Types.newParameterizedType(Map.class, String.class, String.class), Annotations.NONE,
        "hiddenStateCategories");
    categoriesVersionAdapter = moshi.adapter(String.class, Annotations.NONE, "categoriesVersion");
  }

  @Override
  public Object fromJson(final JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    List<String> hiddenStates = null;
    List<StateConfiguration.ObservedState> observedStates = null;
    Map<String, String> hiddenStateCategories = null;
    String categoriesVersion = null;
    // All five start as null, meaning "not seen", and a key repeated in the input overwrites the
    // earlier value.
    String formatVersion = null;

    reader.beginObject();
    while (reader.hasNext()) {
      final int selectIndex = reader.selectName(options);
      if (selectIndex == -1) {
        reader.skipName();
        reader.skipValue();
      } else {
        switch (selectIndex) {
          case 0:
            hiddenStates = hiddenStatesAdapter.fromJson(reader);
            // The three collection fields reject an explicit JSON null with an error naming both
            // the property and the JSON key.
            if (hiddenStates == null) {
              throw Util.unexpectedNull("hiddenStates", "hidden_states", reader);
            }
            break;
          case 1:
            observedStates = observedStatesAdapter.fromJson(reader);
            if (observedStates == null) {
              throw Util.unexpectedNull("observedStates", "observed_states", reader);
            }
            break;

          case 2:
            hiddenStateCategories = hiddenStateCategoriesAdapter.fromJson(reader);
            if (hiddenStateCategories == null) {
              throw Util.unexpectedNull("hiddenStateCategories", "hidden_state_categories", reader);
            }
            break;
          case 3:
            // The version strings have no null check, so an explicit null and an absent key both
            // leave the field null.
            categoriesVersion = categoriesVersionAdapter.fromJson(reader);
            break;
          case 4:
            formatVersion = categoriesVersionAdapter.fromJson(reader);
            break;
        }
      }
    }
    reader.endObject();
    // Checked in field order, so input missing several required keys reports only the first of
    // hidden_states, observed_states and hidden_state_categories.
    if (hiddenStates == null) {
      throw Util.missingProperty("hiddenStates", "hidden_states", reader);
    } else if (observedStates == null) {
      throw Util.missingProperty("observedStates", "observed_states", reader);
    } else if (hiddenStateCategories == null) {
      throw Util.missingProperty("hiddenStateCategories", "hidden_state_categories", reader);
    } else {

      // May throw IllegalStateException if an observed state's clique names a state that is not in
      // hiddenStates.
      return new StateConfiguration(hiddenStates,
          observedStates, hiddenStateCategories, categoriesVersion, formatVersion);
    }
  }

  @Override
  public void toJson(final JsonWriter writer, final Object value) throws IOException {
    final StateConfiguration value_ = (StateConfiguration) value;

    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // All five keys are always written, in declaration order.
    writer.beginObject();
    writer.name("hidden_states");
    hiddenStatesAdapter.toJson(writer, value_.hiddenStates);
    writer.name("observed_states");
    observedStatesAdapter.toJson(writer, value_.observedStates);
    writer.name("hidden_state_categories");
    hiddenStateCategoriesAdapter.toJson(writer, value_.hiddenStateCategories);
    writer.name("categories_version");
    categoriesVersionAdapter.toJson(writer, value_.categoriesVersion);
    writer.name("format_version");
    categoriesVersionAdapter.toJson(writer, value_.formatVersion);
    writer.endObject();
  }

  @Override
  public String toString() {
    final StringBuilder stringBuilder = new StringBuilder(46);
    stringBuilder.append("GeneratedJsonAdapter(");
    stringBuilder.append("StateConfiguration");
    stringBuilder.append(')');
    String string = stringBuilder.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }
}
