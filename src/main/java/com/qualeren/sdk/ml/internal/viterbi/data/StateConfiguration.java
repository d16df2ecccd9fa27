/*
 * Holds a Hidden Markov Model's hidden state names, its observed states with their cliques, and a
 * map from hidden state to category, as read from JSON. The constructor checks that every clique
 * entry of every observed state names a hidden state and throws IllegalStateException otherwise.
 * Because copy also goes through the constructor, every instance obeys that rule. The nested
 * ObservedState keeps a precomputed flag for a clique that is just "none". Both version strings
 * may be null, and equals and hashCode compare all five fields.
 */
package com.qualeren.sdk.ml.internal.viterbi.data;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Configuration of the hidden and observed states used by a Hidden Markov Model (HMM).
 */
@JsonClass(generateAdapter = true)
public final class StateConfiguration {

  /**
   * An observed state that is attached to one or more hidden states (cliques).
   *
   * @property name     The name of the observed state.
   * @property isLeaf   Indicates if the represented attribute is a leaf attribute.
   * @property clique   One or more cliques that the observed state belongs to; each of them must
   *                    be one of the hidden states.
   */
  @JsonClass(generateAdapter = true)
  public static final class ObservedState {

    public final String name;
    public final boolean isLeaf;
    public final List<String> clique;

    /**
     * True if clique has only one entry which is "none", false otherwise.
     */
    public final boolean isNoneClique;

    public ObservedState(
        @Json(name = "name") final String name,
        @Json(name = "is_leaf") final boolean isLeaf,
        @Json(name = "clique") final List<String> clique) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(clique, "clique");
      this.name = name;
      this.isLeaf = isLeaf;
      this.clique = clique;
      // Derived once here: ["none"] gives true, while ["none", "a"] and [] both give false.
      this.isNoneClique = clique.contains("none") && clique.size() == 1;
    }

    /**
     * isNoneClique is left out because it is computed from clique, so equal cliques always agree
     * on it.
     */
    @Override
    public boolean equals(final Object other) {
      if (this == other) {
        return true;
      } else if (!(other instanceof ObservedState)) {
        return false;
      } else {
        if (!Intrinsics.areEqual(this.name, ((ObservedState) other).name)) {
          return false;
        } else if (this.isLeaf != ((ObservedState) other).isLeaf) {
          return false;
        } else if (!Intrinsics.areEqual(this.clique, ((ObservedState) other).clique)) {
          return false;
        } else {
          return true;
        }
      }
    }

    @Override
    public int hashCode() {
      // Uses the same three fields as equals, with isLeaf contributing 1 or 0, so equal objects
      // always hash alike.
      int result = this.name.hashCode();
      result = 31 * result + (this.isLeaf ? 1 : 0);
      result = 31 * result + this.clique.hashCode();
      return result;
    }

    @Override
    public String toString() {
      // Prints only the name, so StateConfiguration.toString lists observed states by name alone.
      return name;
    }

    /**
     * Builds a new instance, so isNoneClique is recomputed from the given clique.
     */
    public final ObservedState copy(@Json(name = "name") final String name,
        @Json(name = "is_leaf") final boolean isLeaf,
        @Json(name = "clique") final List<String> clique) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(clique, "clique");
      return new ObservedState(name, isLeaf, clique);
    }
  }

  /**
   * The clique check uses List.contains on this list, so each lookup is linear in its length.
   */
  public final List<String> hiddenStates;

  public final List<ObservedState> observedStates;

  /**
   * Not checked against hiddenStates, so its keys need not match any hidden state.
   */
  public final Map<String, String> hiddenStateCategories;

  /**
   * May be null, like formatVersion. equals, hashCode and toString all accept null for both
   * strings.
   */
  public final String categoriesVersion;

  public final String formatVersion;

  public StateConfiguration(
      @Json(name = "hidden_states") final List<String> hiddenStates,
      @Json(name = "observed_states") final List<ObservedState> observedStates,
      @Json(name = "hidden_state_categories") final Map<String, String> hiddenStateCategories,
      @Json(name = "categories_version") final String categoriesVersion,
      @Json(name = "format_version") final String formatVersion) {
    Intrinsics.checkNotNullParameter(hiddenStates, "hiddenStates");
    Intrinsics.checkNotNullParameter(observedStates, "observedStates");
    Intrinsics.checkNotNullParameter(hiddenStateCategories, "hiddenStateCategories");
    this.hiddenStates = hiddenStates;
    this.observedStates = observedStates;
    this.hiddenStateCategories = hiddenStateCategories;
    this.categoriesVersion = categoriesVersion;
    this.formatVersion = formatVersion;

    // Every clique of an observed state has to be one of the hidden states.
    final Iterator<ObservedState> observedStateIterator = this.observedStates.iterator();

    while (observedStateIterator.hasNext()) {
      final ObservedState observedState = observedStateIterator.next();
      final Iterator<String> cliqueIterator = observedState.clique.iterator();

      while (cliqueIterator.hasNext()) {
        final String hiddenState = cliqueIterator.next();
        // Example: with hiddenStates [a, b] and an observed state x whose clique is [a, c], the
        // check fails on c with "c attached to x not found in hidden states.", and no instance
        // reaches the caller.
        if (!this.hiddenStates.contains(hiddenState)) {
          final StringBuilder messageBuilder = new StringBuilder();
          messageBuilder.append(hiddenState);
          messageBuilder.append(" attached to ");
          messageBuilder.append(observedState.name);
          messageBuilder.append(" not found in hidden states.");
          final String message = messageBuilder.toString();
          throw new IllegalStateException(message.toString());
        }
      }
    }
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof StateConfiguration)) {
      return false;
    } else {
      if (!Intrinsics.areEqual(this.hiddenStates, ((StateConfiguration) other).hiddenStates)) {
        return false;
      } else if (!Intrinsics.areEqual(this.observedStates,
          ((StateConfiguration) other).observedStates)) {
        return false;
      } else if (!Intrinsics.areEqual(this.hiddenStateCategories,
          ((StateConfiguration) other).hiddenStateCategories)) {
        return false;
      } else if (!Intrinsics.areEqual(this.categoriesVersion,
          ((StateConfiguration) other).categoriesVersion)) {
        return false;
      } else if (!Intrinsics.areEqual(this.formatVersion,
          ((StateConfiguration) other).formatVersion)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // A null version string contributes 0, consistent with equals treating two nulls as equal.
    int result = this.hiddenStates.hashCode();
    result = 31 * result + this.observedStates.hashCode();
    result = 31 * result + this.hiddenStateCategories.hashCode();
    result = 31 * result + (this.categoriesVersion == null ? 0 : this.categoriesVersion.hashCode());
    result = 31 * result + (this.formatVersion == null ? 0 : this.formatVersion.hashCode());
    return result;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder();
    builder.append("StateConfiguration(hiddenStates=");
    builder.append(this.hiddenStates);
    builder.append(", observedStates=");
    builder.append(this.observedStates);
    builder.append(", hiddenStateCategories=");
    builder.append(this.hiddenStateCategories);
    builder.append(", categoriesVersion=");
    builder.append(this.categoriesVersion);
    builder.append(", formatVersion=");
    builder.append(this.formatVersion);
    builder.append(')');
    return builder.toString();
  }

  /**
   * Delegates to the constructor, so the clique check runs again on the new values and can throw.
   */
  public final StateConfiguration copy(
      @Json(name = "hidden_states") final List<String> hiddenStates,
      @Json(name = "observed_states") final List<ObservedState> observedStates,
      @Json(name = "hidden_state_categories") final Map<String, String> hiddenStateCategories,
      @Json(name = "categories_version") final String categoriesVersion,
      @Json(name = "format_version") final String formatVersion) {
    Intrinsics.checkNotNullParameter(hiddenStates, "hiddenStates");
    Intrinsics.checkNotNullParameter(observedStates, "observedStates");
    Intrinsics.checkNotNullParameter(hiddenStateCategories, "hiddenStateCategories");
    return new StateConfiguration(hiddenStates, observedStates, hiddenStateCategories,
        categoriesVersion, formatVersion);
  }
}
