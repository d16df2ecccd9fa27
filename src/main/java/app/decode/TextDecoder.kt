/*
 * Turns each text's inference row into a normalized emission row over the decoder's labels. It
 * then runs a Viterbi pass over those rows with the context's transition matrix and hands the
 * resulting path to ViterbiPredictor. All work happens in one pass through invoke: build candidate
 * rows, decode, then gate on certainty. If the context's decoder, transition matrix or
 * hidden-state configuration is null, null is returned. Path scores are raw probability products,
 * not logs, so they fall quickly as the number of texts grows.
 */
package app.decode

import app.decode.model.Sequences.SequenceResults
import app.matrix.columnCount
import app.matrix.rowCount
import app.matrix.toDoubleArray
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.ln
import org.jetbrains.kotlinx.multik.api.mk
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.D1Array
import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray
import org.jetbrains.kotlinx.multik.ndarray.data.get
import org.jetbrains.kotlinx.multik.ndarray.operations.times

/**
 * Finds the most likely hidden state sequence for the given text inferences with the Viterbi algorithm
 * and returns a prediction from it when the path is certain enough.
 */
class TextDecoder(
    private val context: ViterbiModel
) : Lambda<String?>(2),
    (List<ViterbiEngine.TextInference>, Int) -> String? {

    /**
     * wordsHeld is how many leading path states go into the first part of SequenceResults. The
     * remaining states form lastSequence, which must be non-empty for a prediction.
     */
    override fun invoke(textInferences: List<ViterbiEngine.TextInference>, wordsHeld: Int): String? {
        val candidates = mutableListOf<List<Double>>()
        context.decoder?.let { decoder ->

            val weightVector = textInferences.map { it.text }
            val texts = textInferences.map { it.inference }

            // Index of the most likely observed state for every text.
            val sequences = mk.math.argMaxD2(mk.ndarray(texts), 1)

            val list = mutableListOf<Map<String, Double>>()
            texts.forEach { list2 ->
                list.add(mapOf(*list2.mapIndexed { index, i -> Pair(decoder.observedStates[index].name, i) }.toTypedArray()))
            }

            for ((textIndex, pair) in weightVector.zip(list).withIndex()) {
                val text = pair.first
                val series = pair.second

                val observedState = decoder.observedStates[sequences[textIndex]]

                // Emission probabilities over all labels, depending on the kind of the observed state.
                val prospectiveSeries = if (observedState.isNoneClique) {
                    decoder.defaultSeries()
                } else if (observedState.isLeaf) {
                    val state = decoder.labels.map { series[it] ?: 0.0 }.toMutableList()
                    val maxLabel = state.maxOrNull() ?: 0.0
                    // Leaf example: labels [a, b, none] with values [0.4, 0.2, 0.0] give a max of
                    // 0.4, so none becomes 0.2. A max under 0.1 falls back to defaultSeries
                    // instead.
                    if (maxLabel < 0.1) {
                        decoder.defaultSeries()
                    } else {
                        val index = decoder.labels.indexOf("none")
                        state[index] = maxLabel / 2

                        state
                    }
                } else {

                    val probability =
                        series[observedState.name]
                            ?: error("observedState: '$observedState' not found in given series.")

                    val state = decoder.labels.map { series[it] ?: 0.0 }.toMutableList()

                    // Labels of the clique get the state's probability plus the number of their keywords found in the text.
                    for ((index, s1) in decoder.labels.withIndex()) {
                        if (observedState.clique.contains(s1)) {
                            val sum = decoder.keywords.getOrDefault(s1, null)
                                ?.count { c -> text.contains(c) } ?: 0
                            // Example: a state probability of 0.3 plus two of the label's keywords
                            // present in the text gives 2.3, so keyword hits easily outweigh the
                            // raw probability.
                            state[index] = probability + sum
                        }
                    }

                    val index = decoder.labels.indexOf("none")
                    // Taken after the clique boost, so none gets half of the largest boosted
                    // value.
                    val noneMax = state.maxOrNull() ?: 2.0
                    state[index] = noneMax / 2
                    state
                }

                val sum = prospectiveSeries.sum()
                // Each candidate row is scaled to sum to 1 before decoding, whichever branch
                // produced it.
                candidates.add(prospectiveSeries.map { it / sum })
            }


            val transitionMatrix = context.transitionMatrix?.rows
            val configuration = context.hmmStates?.value

            if (transitionMatrix != null && configuration != null) {
                val hmmStates = configuration.hiddenStates

                val sequences = run {
                    val count = hmmStates.size
                    // Every hidden state starts with the same weight 0.01, so the first step is
                    // ranked by the first emission row alone.
                    val list = MutableList(count) { 0.01 }

                    val probabilitiesMatrix = mk.ndarray(candidates)
                    val transitionProbabilities = mk.ndarray(transitionMatrix)

                    var path: NDArray<Double, D1> = mk.ndarray(list) * probabilitiesMatrix[0]

                    // Best previous state for every state at every step.
                    val bins = mutableListOf<D1Array<Int>>()
                    for (i in 1 until probabilitiesMatrix.rowCount()) {
                        val observation = probabilitiesMatrix[i]
                        val transposed = transitionProbabilities.transpose()
                        val rows = transposed.rowCount()
                        val columns = transposed.columnCount()
                        check(path.size == columns) { "dimension mismatch" }

                        // Row j of the transposed matrix holds the transitions from every state
                        // into j. So products[j][i] is the path score of i times the chance of
                        // moving from i to j.
                        val products = mk.ndarray(List(rows) { (path * transposed[it]).toDoubleArray().toList() })
                        // Arg max over each row gives, for every target state, the previous state
                        // with the highest score; these become the back pointers stored in bins.
                        val bestPrevious = mk.math.argMax<Double, D2, D1>(products, 1).data.getIntArray()
                        val indices = IntArray(bestPrevious.size) { it }
                        check(indices.size == bestPrevious.size) { "invalid indices" }
                        val maxProbabilities = List(indices.size) { products[indices[it], bestPrevious[it]].toDouble() }

                        path = mk.ndarray(maxProbabilities) * observation
                        bins.add(mk.ndarray(bestPrevious))
                    }

                    // Walk the back pointers from the most likely final state.
                    var best = mk.math.argMax(path)
                    val certainty = path[best].toDouble()
                    val lastSequence = mutableListOf(best)
                    for (pointers in bins.reversed()) {
                        best = pointers[best]
                        lastSequence.add(best)
                    }
                    // Pointers were followed from the end backward, so the list is reversed to run
                    // from the first text to the last.
                    val reversed = lastSequence.reversed()

                    return@run SequenceResults(
                        reversed.subList(0, wordsHeld),
                        reversed.drop(wordsHeld),
                        certainty
                    )
                }

                val viterbiPredictor = ViterbiPredictor(
                    context,
                    sequences,
                    hmmStates,
                    textInferences,
                    wordsHeld,
                    configuration
                )
                // Maps the path probability onto a score: ln p = -20 gives 1 - 5/25 = 0.8, and ln
                // p = -40 gives 0. The test below therefore needs |ln p| under 35.
                val certainty = 1 - (abs(ln(sequences.certainty)) - 15) / 25

                return if (sequences.lastSequence.isNotEmpty() && certainty > 0.2) {
                    viterbiPredictor.c()
                } else {
                    null
                }
            }
        }
        return null
    }

}
