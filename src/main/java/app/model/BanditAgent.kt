/*
 * Keeps per-arm Bayesian linear-regression parameters for a contextual bandit and refits one arm
 * after each observed round. update first appends the round's action, reward and context to the
 * record files held by the store, then reads back that arm's most recent rows. It solves a
 * regularized least-squares system from those rows and overwrites only that arm's slots in the
 * five parameter arrays. All five arrays are indexed by arm first, so action must lie in [0,
 * numArms).
 */
package app.model

import app.measurement.RecordStore
import app.util.MatrixUtils
import app.util.repeatMatrix
import okio.buffer
import org.jetbrains.kotlinx.multik.api.identity
import org.jetbrains.kotlinx.multik.api.linalg.dot
import org.jetbrains.kotlinx.multik.api.mk
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.api.zeros
import org.jetbrains.kotlinx.multik.ndarray.data.D1Array
import org.jetbrains.kotlinx.multik.ndarray.data.D2Array
import org.jetbrains.kotlinx.multik.ndarray.data.D3Array
import org.jetbrains.kotlinx.multik.ndarray.data.set
import org.jetbrains.kotlinx.multik.ndarray.operations.plus
import org.jetbrains.kotlinx.multik.ndarray.operations.times
import org.jetbrains.kotlinx.multik.ndarray.operations.toList

class BanditAgent(
    banditDirectory: String,
    val numArms: Int,
    val horizon: Int,
    val initialMeanA: Double,
    val initialMeanB: Double,
    val scale: Double,
    val seed: Int,
    store: Int
) {
    val store = Tile(banditDirectory, horizon, numArms, store)
    var updates = 0

    /**
     * Every arm starts from the same prior, so arm entries differ only after update has refit
     * them.
     */
    var meanA: D1Array<Double> = mk.ndarray(DoubleArray(numArms) { initialMeanA })
    var meanB: D1Array<Double> = mk.ndarray(DoubleArray(numArms) { initialMeanB })
    /**
     * Starts at zero and is later replaced by the arm's fitted coefficient vector theta.
     */
    var countsA: D2Array<Double> = mk.zeros<Double>(numArms, horizon + 1)
    var varianceA: D3Array<Double>
    var varianceB: D3Array<Double>

    init {
        val identity = mk.identity<Double>(horizon + 1)
        // Each arm gets its own copy of the scaled identity; for scale 2 the diagonal holds 0.5
        // here and 2.0 below.
        varianceA = repeatMatrix(identity * (1.0 / scale), numArms)
        varianceB = repeatMatrix(identity * scale, numArms)
    }

    /**
     * Update the chosen arm.
     * @param context the observed context of this round.
     * @param action the int value representing the chosen arm, [0, numArms)
     * @param reward the double value representing the reward of the chosen arm.
     * */
    fun update(context: List<Double>, action: Int, reward: Double) {
        updates++
        val contextArray = mk.ndarray(context)

        // Append the observation to the stored history; the history is cleared once it reaches its limit
        val records: RecordStore = store.records
        // Each action is stored as one byte, so the file's byte size equals the record count, and
        // a full history is wiped before the new record goes in.
        if (records.fileSystem.exists(records.actionsPath) &&
            records.fileSystem.metadata(records.actionsPath).size == records.maxRecords) {
            records.delete(records.actionsPath)
            records.delete(records.rewardsPath)
            records.delete(records.contextsPath)
        }
        records.fileSystem.appendingSink(records.actionsPath).buffer().use { it.writeByte(action) }
        records.appendDoubles(records.rewardsPath, doubleArrayOf(reward))
        // A trailing 1.0 acts as an intercept column, which is why rows are read back with
        // contextSize + 1 values.
        records.appendDoubles(records.contextsPath, doubleArrayOf(*contextArray.toList().toDoubleArray(), 1.0))

        // Collect the most recent observations of the chosen arm
        val history: RecordStore = store.records
        val matches = ArrayList<Long>()
        // The byte position in the actions file is the record index shared by the rewards and
        // contexts files.
        history.fileSystem.source(history.actionsPath).buffer().use { source ->
            var index = 0L
            while (!source.exhausted()) {
                if (source.readByte().toInt() == action) {
                    matches.add(index)
                }
                index++
            }
        }
        var indices: List<Long> = matches
        // Keeps the newest windowSize matches; with windowSize 3 and matches [0, 2, 5, 7, 9],
        // excess is 2 and [5, 7, 9] remain.
        val excess = matches.size - store.windowSize
        if (excess > 0) {
            indices = indices.drop(excess)
        }
        val contextRows = history.readRecords(history.contextsPath, indices, history.contextSize + 1)
            .map { history.decodeDoubles(it) }
        val rewardValues = history.readRecords(history.rewardsPath, indices, 1)
            .map { history.decodeDouble(it) }

        val contexts = mk.ndarray(contextRows)
        val rewards = mk.ndarray(rewardValues)
        val contextsT = contexts.transpose()
        val rewardsT = rewards.transpose()
        // Adding scale on the diagonal keeps the matrix invertible even with few or no rows.
        val precision = mk.linalg.dot(contextsT, contexts) + mk.identity<Double>(horizon + 1) * scale
        val covariance = MatrixUtils.inverse(precision)
        // The regularized least-squares coefficients: inverse precision times the context-weighted
        // reward sum.
        val theta = mk.linalg.dot(covariance, mk.linalg.dot(contextsT, rewards))
        val thetaT = theta.transpose()
        // Grows by half a unit per kept row; four rows with initialMeanA 1.0 give 3.0.
        val nextMeanA = contexts.shape[0] / 2.0 + initialMeanA
        // Half the residual sum of squares after the fit, added to the prior value.
        val nextMeanB = (mk.linalg.dot(rewardsT, rewards) -
                mk.linalg.dot(thetaT, mk.linalg.dot(precision, theta))) * 0.5 + initialMeanB

        // Only the chosen arm's row is overwritten; other arms keep their earlier values.
        countsA[action] = theta
        varianceA[action] = covariance
        varianceB[action] = precision
        meanA[action] = nextMeanA
        meanB[action] = nextMeanB
    }
}
