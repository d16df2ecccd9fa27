package app.util

import org.apache.commons.math3.linear.Array2DRowRealMatrix
import org.apache.commons.math3.linear.MatrixUtils as RealMatrices
import org.jetbrains.kotlinx.multik.api.mk
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.ndarray.data.D2Array
import org.jetbrains.kotlinx.multik.ndarray.data.D3Array
import org.jetbrains.kotlinx.multik.ndarray.data.get

/** Matrix helpers of the bandit. */
object MatrixUtils {
    /** The inverse of a square matrix. */
    fun inverse(matrix: D2Array<Double>): D2Array<Double> {
        val real = Array2DRowRealMatrix(Array(matrix.shape[0]) { i -> DoubleArray(matrix.shape[1]) { j -> matrix[i, j] } })
        return mk.ndarray(RealMatrices.inverse(real).data)
    }
}

/** [count] copies of [matrix], stacked along a new first axis. */
fun repeatMatrix(matrix: D2Array<Double>, count: Int): D3Array<Double> =
    mk.ndarray(List(count) { List(matrix.shape[0]) { i -> List(matrix.shape[1]) { j -> matrix[i, j] } } })
