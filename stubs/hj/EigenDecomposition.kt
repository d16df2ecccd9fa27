// Stand-in for org.apache.commons.math3.linear.EigenDecomposition under the shortened name
// unnamed/MultivariateNormalSampler uses, taking a multik matrix; hands on to the real class.
package hj

import org.apache.commons.math3.linear.Array2DRowRealMatrix
import org.jetbrains.kotlinx.multik.api.Multik
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray
import org.jetbrains.kotlinx.multik.ndarray.data.get

/**
 * The eigenvectors are copied eagerly into multik arrays, vector i for realEigenvalues[i], unlike
 * Apache's per-call RealVector.
 */
class EigenDecomposition(matrix: MultiArray<Double, D2>) {
    private val real = org.apache.commons.math3.linear.EigenDecomposition(
        Array2DRowRealMatrix(Array(matrix.shape[0]) { i -> DoubleArray(matrix.shape[1]) { j -> matrix[i, j] } })
    )
    val realEigenvalues: DoubleArray = real.realEigenvalues
    val imagEigenvalues: DoubleArray = real.imagEigenvalues
    val eigenvectors: Array<NDArray<Double, D1>> =
        Array(realEigenvalues.size) { i -> Multik.ndarray(real.getEigenvector(i).toArray()) }
}
