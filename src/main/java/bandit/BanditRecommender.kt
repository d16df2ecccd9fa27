/*
 * Recommends an arm for each of several slots from a shared context vector, then feeds the
 * observed rewards back into a lazily built BanditAgent. Once every arm has had its warm-up
 * rounds, recommend uses Thompson-style sampling: it draws a per-arm noise scale from a tabulated
 * inverse-gamma grid, draws weights from a multivariate normal, and picks the arm with the highest
 * predicted score. Before that point it cycles through arms in turn. Each recommend call stores
 * its context and chosen arms in memory, and the next update call consumes that memory, so calls
 * must alternate recommend then update.
 */
package bandit

import app.model.BanditAgent
import model.InverseGammaSampler
import unnamed.MultivariateNormalSampler as MultivariateNormal
import org.jetbrains.kotlinx.multik.api.identity
import org.jetbrains.kotlinx.multik.api.linalg.dot
import org.jetbrains.kotlinx.multik.api.mk
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.api.zeros
import org.jetbrains.kotlinx.multik.ndarray.data.get
import org.jetbrains.kotlinx.multik.ndarray.data.view
import org.jetbrains.kotlinx.multik.ndarray.operations.times
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.random.Random

class BanditRecommender(
    numArms: () -> Int,
    horizon: () -> Int,
    val banditDirectory: String
) {
    /**
     * The agent is built on the first getModel call, so the numArms and horizon suppliers are
     * invoked only then and only once.
     */
    private val lazyModel = lazy { BanditAgent(banditDirectory, horizon(), numArms(), 0.3, 0.3, 0.25, 1, 512) }
    /**
     * Holds the latest recommendation until update consumes it; a second recommend before update
     * overwrites it.
     */
    private var memory: RecommendationMemory? = null

    fun getModel(): BanditAgent {
        return lazyModel.value
    }

    fun recommend(context: List<Double>, slots: Int): List<Int> {
        val model: BanditAgent = getModel()
        val bestArms = List(slots) {
            val armCount: Int = model.numArms
            val step: Int = model.updates

            // Warm-up threshold: for example, with seed 1 and 4 arms, steps 0 to 3 go round robin
            // to arms 0, 1, 2, 3, and sampling starts at step 4.
            val arm = if (step >= model.seed * armCount) {
                // Per-arm noise scale drawn from an inverse-gamma distribution
                val variances = mk.ndarray(List(armCount) { armIndex ->
                    val beta = model.meanB[armIndex]
                    val alpha = model.meanA[armIndex]

                    // Sampling interval (lower to upper) for each tabulated shape
                    val inverseData = mapOf(
                        0.5 to (.74 to 126.66),
                        1.0 to (.43 to 9.49),
                        1.5 to (.32 to 3.42),
                        2.0 to (.26 to 1.88),
                        2.5 to (.22 to 1.24),
                        3.0 to (.18 to .91),
                        4.0 to (.15 to .57),
                        5.0 to (.12 to .41),
                        6.0 to (.11 to .32),
                        7.0 to (.09 to .26),
                        8.0 to (.09 to .22),
                        10.0 to (.07 to .16),
                        12.0 to (.06 to .12),
                        14.0 to (.05 to .11),
                        18.0 to (.04 to .07),
                        20.0 to (.04 to .07),
                        25.0 to (.03 to .05),
                        30.0 to (.02 to .04),
                        40.0 to (.02 to .03),
                        50.0 to (.01 to .02),
                        75.0 to (.01 to .02)
                    )
                    //closest alpha
                    val inverseAlpha = inverseData.keys.minByOrNull { abs(it - alpha) }
                    // The map is non-empty, so a closest key is always found.
                    val bounds = inverseData[inverseAlpha]!!
                    val theta = bounds.first
                    // Dividing by 99 spreads 100 points so that i = 99 lands exactly on the upper
                    // bound; for alpha near 2.0 the step is (1.88 - 0.26) / 99.
                    val stepSize = (bounds.second - theta) / 99
                    val X = mutableListOf<Double>()
                    for (i in 0 until 100) {
                        X.add(i * stepSize + theta)
                    }
                    // Inverse-gamma density with unit scale, gamma function from a short Lanczos series
                    val Y = X.map {
                        val value = 1.0.pow(alpha) * it.pow(-alpha - 1) * exp(-1.0 / it)
                        val shifted = 4.5 + alpha
                        val logD = ln(shifted) * (alpha - 0.5) - shifted
                        value / exp(
                            ln((76.18009173 / (0 + alpha) + 1.0 - 86.50532033 / (1 + alpha)) * InverseGammaSampler.lanczosScale) + logD
                        )
                    }.runningReduce { acc, density -> acc + density }.toSet().sorted()

                    // Inverse transform sampling on the cumulative densities
                    val sum = Y.last()
                    val samples = mutableListOf<Double>()
                    // u is uniform over the total cumulative mass, and the grid point whose
                    // cumulative value is nearest to u becomes the unit-scale sample.
                    val u = Random.nextDouble() * sum
                    val closest = Y.minByOrNull { abs(it - u) }
                    samples.add(X[Y.indexOf(closest)])
                    // Multiplying by beta rescales the unit-scale draw to this arm's scale.
                    samples[0] * beta
                })

                val weights = mk.ndarray(List(model.numArms) { armIndex ->
                    val mean = model.countsA[armIndex]
                    // The arm's stored covariance is scaled by its sampled noise variance.
                    val covariance = model.varianceA.view(armIndex, 0) * variances[armIndex]
                    // If sampling throws anything, a zero-mean, identity-covariance draw of size
                    // horizon + 1 is used instead, matching one weight per feature plus the bias.
                    try {
                        MultivariateNormal(mean, covariance).sample().toList()
                    } catch (e: Throwable) {
                        // Fall back to a standard normal sample
                        MultivariateNormal(
                            mk.zeros<Double>(model.horizon + 1),
                            mk.identity<Double>(model.horizon + 1)
                        ).sample().toList()
                    }
                })

                val means = List(model.numArms) { armIndex ->
                    // Last weight is the bias term
                    val biasIndex = weights.shape[1] - 1
                    val x = mk.ndarray(context).transpose()
                    val row = weights[armIndex]
                    // The predicted score is the bias weight plus the dot product of the context
                    // with the row's leading weights.
                    row[biasIndex] + mk.linalg.dot(row[0..biasIndex], x)
                }
                val scores = mk.ndarray(means).data.getDoubleArray()
                val maxMean = scores.maxOrNull()
                // On ties, the lowest arm index wins.
                scores.indexOfFirst { it == maxMean }
            } else {
                // Round robin until every arm had its warm-up rounds
                step % armCount
            }
            // Advancing updates per slot lets round robin give each slot in one call a different
            // arm.
            model.updates++
            arm
        }
        // Restores the counter so recommending alone does not count as learning; only model.update
        // calls change the agent.
        model.updates -= slots
        memory = RecommendationMemory(context, bestArms)
        return bestArms
    }

    data class RecommendationMemory(
        val context: List<Double> = emptyList(),
        val slotCategories: List<Int> = emptyList()
    )

    fun update(feedbackResults: List<SlotFeedback>) {
        /**
         * Without a stored recommendation, the feedback is ignored.
         */
        val memorySaved = memory ?: return
        feedbackResults.forEach { feedback: SlotFeedback ->
            getModel().update(
                memorySaved.context,
                memorySaved.slotCategories[feedback.index],
                feedback.reward
            )
        }

        /**
         * Slots with no feedback are treated as reward 0.0; with 3 slots and feedback only for
         * index 1, slots 0 and 2 are updated with 0.0.
         */
        val setToUpdate = memorySaved.slotCategories.indices
        val setThatUpdated = feedbackResults.map { it.index }

        setToUpdate.subtract(setThatUpdated).forEach {
            getModel().update(
                memorySaved.context,
                memorySaved.slotCategories[it],
                0.0
            )
        }

        /**
         * Clearing memory means each recommendation is learned from at most once.
         */
        memory = null
    }

    /**
     * index is the slot position in the list recommend returned, not an arm number.
     */
    data class SlotFeedback(val index: Int, val reward: Double)
}
