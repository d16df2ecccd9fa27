// Stand-in for org.apache.commons.math3.linear.EigenDecomposition (not on the class path) under the
// shortened name unnamed/MultivariateNormalSampler uses, taking a multik matrix. Does the work itself
// (cyclic Jacobi rotations) for the symmetric matrices it is given (covariances); eigenvalues are
// sorted in descending order as in commons-math, eigenvectors[i] belongs to realEigenvalues[i].
package hj

import org.jetbrains.kotlinx.multik.api.Multik
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray
import org.jetbrains.kotlinx.multik.ndarray.data.get

class EigenDecomposition(matrix: MultiArray<Double, D2>) {
    val realEigenvalues: DoubleArray
    val imagEigenvalues: DoubleArray
    val eigenvectors: Array<NDArray<Double, D1>>

    init {
        val n = matrix.shape[0]
        require(matrix.shape[1] == n) { "Non-square matrix: ${matrix.shape[0]}x${matrix.shape[1]}" }
        val a = Array(n) { i -> DoubleArray(n) { j -> matrix[i, j] } }
        for (i in 0 until n) for (j in 0 until i) {
            require(Math.abs(a[i][j] - a[j][i]) <= 1e-10 * (Math.abs(a[i][j]) + Math.abs(a[j][i]) + 1.0)) {
                "Non-symmetric matrix"
            }
        }
        val v = Array(n) { i -> DoubleArray(n) { j -> if (i == j) 1.0 else 0.0 } }
        for (sweep in 0 until 100) {
            var off = 0.0
            for (p in 0 until n) for (q in p + 1 until n) off += a[p][q] * a[p][q]
            if (off < 1e-30) break
            for (p in 0 until n) for (q in p + 1 until n) {
                if (a[p][q] == 0.0) continue
                val theta = (a[q][q] - a[p][p]) / (2 * a[p][q])
                val t = Math.signum(theta).let { if (it == 0.0) 1.0 else it } / (Math.abs(theta) + Math.sqrt(theta * theta + 1))
                val c = 1 / Math.sqrt(t * t + 1)
                val s = t * c
                for (k in 0 until n) {
                    val kp = a[k][p]; val kq = a[k][q]
                    a[k][p] = c * kp - s * kq; a[k][q] = s * kp + c * kq
                }
                for (k in 0 until n) {
                    val pk = a[p][k]; val qk = a[q][k]
                    a[p][k] = c * pk - s * qk; a[q][k] = s * pk + c * qk
                }
                for (k in 0 until n) {
                    val kp = v[k][p]; val kq = v[k][q]
                    v[k][p] = c * kp - s * kq; v[k][q] = s * kp + c * kq
                }
            }
        }
        val order = (0 until n).sortedByDescending { a[it][it] }
        realEigenvalues = DoubleArray(n) { a[order[it]][order[it]] }
        imagEigenvalues = DoubleArray(n)
        eigenvectors = Array(n) { i -> Multik.ndarray(DoubleArray(n) { k -> v[k][order[i]] }) }
    }
}
