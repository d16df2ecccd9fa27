package statetable

import com.qualeren.sdk.ml.internal.viterbi.data.StateConfiguration

/**
 * The Viterbi decoder's tables: the observed states, the hidden states that emissions are scored
 * over (labels) and each label's keywords.
 */
class StateTable(val keywords: Map<String, List<String>>, configuration: StateConfiguration) {
    val observedStates: List<StateConfiguration.ObservedState> = configuration.observedStates
    val labels: List<String> = configuration.hiddenStates

    /** Equal emission over all labels. */
    fun defaultSeries(): MutableList<Double> = MutableList(labels.size) { 1.0 }
}
