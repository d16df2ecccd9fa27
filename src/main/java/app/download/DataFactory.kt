/*
 * Copies values between multik's one- and two-dimensional double arrays and plain Kotlin arrays,
 * and multiplies a matrix by a vector, all by reading single elements.
 */
package app.download

import org.jetbrains.kotlinx.multik.api.mk
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.D1Array
import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.D2Array
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray
import org.jetbrains.kotlinx.multik.ndarray.data.get

/** Conversions between multik arrays and plain double arrays. */
object DataFactory {
    /**
     * Reads element by element, so the result is a fresh array that later changes to the multik
     * vector do not touch.
     */
    fun toDoubleArray(vector: MultiArray<Double, D1>): DoubleArray = DoubleArray(vector.size) { vector[it] }

    fun fromDoubleArray(values: DoubleArray): D1Array<Double> = mk.ndarray(values)

    /**
     * Rows come from shape[0] and columns from shape[1], so a 2x3 matrix gives two arrays of three
     * values each.
     */
    fun toDoubleMatrix(matrix: MultiArray<Double, D2>): Array<DoubleArray> =
        Array(matrix.shape[0]) { i -> DoubleArray(matrix.shape[1]) { j -> matrix[i, j] } }

    fun fromDoubleMatrix(values: Array<DoubleArray>): D2Array<Double> = mk.ndarray(values)
}

/** The product of this matrix and [vector]. */
fun MultiArray<Double, D2>.matvec(vector: MultiArray<Double, D1>): D1Array<Double> =
    mk.ndarray(DoubleArray(shape[0]) { i -> (0 until shape[1]).sumOf { j -> this[i, j] * vector[j] } })
