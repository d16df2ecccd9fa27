package unnamed

import org.jetbrains.kotlinx.multik.ndarray.data.get
import app.download.DataFactory
import app.download.matvec
import hj.EigenDecomposition
import org.apache.commons.math3.random.JDKRandomGenerator
import org.apache.commons.math3.random.RandomGenerator
import org.apache.commons.math3.util.Precision
import org.jetbrains.kotlinx.multik.api.Multik
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.api.zeros
import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray
import org.jetbrains.kotlinx.multik.api.linalg.dot
import java.util.Arrays

/**
 *  A Multivariate Normal Distribution Sampler.
 *
 *  The N-dimensional multivariate normal mean vector distribution is defined by N mean values and an (N x N) symmetric covariance matrix.
 *  This distribution is fully specified by the mean vector and covariance matrix which are the parameters of the distribution.
 */
class MultivariateNormalSampler(
    val mean: MultiArray<Double, D1>,
    val covariance: MultiArray<Double, D2>
) {
    /** A source of Gaussian unit normal distributed random numbers. */
    val random: RandomGenerator = JDKRandomGenerator()
    val dimension: Int
    /**
     * dimension x dimension matrix applied to unit normal draws in sample.
     */
    val transform: MultiArray<Double, D2>

    /**
     * Constructor with mean vector and covariance matrix.
     */
    init {
        dimension = mean.size
        val dimension = dimension

        val c = covariance.shape
        // Covariance must be square with a side equal to the mean length. For example, a mean of
        // size 3 needs a 3x3 matrix.
        if (c[0] != dimension) throw ArithmeticException("Dimension Mismatch: " + covariance.shape[0] + ", " + dimension)
        if (c[1] != dimension) throw ArithmeticException("Dimension Mismatch: " + covariance.shape[1] + ", " + dimension)

        val decomposition = EigenDecomposition(covariance)
        val ex = decomposition.imagEigenvalues
        ex.forEach {
            // Any imaginary part beyond 1e-12 rejects the matrix, so the remaining checks work on
            // real eigenvalues.
            if (!Precision.equals(it, 0.0, 1e-12)) {
                throw ArithmeticException("Math Unsupported Operation Exception (complex Eigen values)")
            }
        }
        val eigenvalues = decomposition.realEigenvalues
        val eigenValuesImaginary = decomposition.imagEigenvalues
        val eigenVectors = decomposition.eigenvectors
        var largestEigenValueAbsolute = 0.0
        for (i in eigenvalues.indices) {
            // Magnitude is sqrt(im² + re²). The imaginary parts are already within 1e-12, so this
            // is close to |re|.
            largestEigenValueAbsolute = Math.max(largestEigenValueAbsolute,
                    Math.sqrt(eigenValuesImaginary[i]*eigenValuesImaginary[i] + eigenvalues[i]*eigenvalues[i]))
        }
        // All eigenvalues zero means the largest magnitude is 0.0, which would make the ratio
        // below divide by zero, so it is treated as singular at once.
        var singular = largestEigenValueAbsolute == 0.0
        if (!singular) {// unless the problem is the 0-eigenvalues do a check
            for (i in eigenvalues.indices) {
                // An eigenvalue below 1e-12 of the largest counts as zero. For example, a largest
                // value of 4.0 and another of 3e-12 give a ratio of 7.5e-13, so the matrix is
                // rejected.
                if (Precision.equals(
                        Math.sqrt(eigenValuesImaginary[i]*eigenValuesImaginary[i] + eigenvalues[i]*eigenvalues[i])/largestEigenValueAbsolute, 0.0, 1e-12)) {
                    singular = true
                    break
                }
            }
        }
        if (singular) { // there is no unique inverse
            throw IllegalStateException("Singular Matrix in Decomposition Solver")
        }

        // inverse of the covariance from its eigen decomposition; the result is not used
        val diagMatDoubleD = Array(eigenvalues.size) {
            DoubleArray(eigenvalues.size)
        }
        for (r in diagMatDoubleD.indices) {
            for (c2 in diagMatDoubleD.indices) {
                var sum = 0.0
                for (i in eigenvalues.indices) {
                    val eigenVectorsAsDoubleArrays = DataFactory.toDoubleArray(eigenVectors[i])
                    sum += eigenVectorsAsDoubleArrays[r] * eigenVectorsAsDoubleArrays[c2] / eigenvalues[i]
                }
                diagMatDoubleD[r][c2] = sum
            }
        }
        DataFactory.fromDoubleMatrix(diagMatDoubleD)

        // iterates the real eigenvalues without effect
        for (eigenValue in decomposition.realEigenvalues) {
        }

        // test for non positive definite
        val diagonal = Arrays.copyOf(eigenvalues, eigenvalues.size)
        for (anEigenValue in diagonal) {
            // A negative eigenvalue is rejected here, which keeps the square roots taken below
            // real.
            if (anEigenValue < 0.0) throw ArithmeticException("Non Positive Definite Matrix: $anEigenValue")
        }

        var transform = Multik.zeros<Double>(dimension, dimension)
        // Column i of transform receives eigenvector i, and the matrix is rebuilt from an array
        // copy on each pass.
        for (i in 0 until dimension) {
            val eigenVectorsAsDoubleArrays = DataFactory.toDoubleArray(eigenVectors[i])
            val columnVector = Multik.ndarray(eigenVectorsAsDoubleArrays)
            require(columnVector.size == transform.shape[0]) { "Column Vector is wrong size." }
            val staticTransformDoubleArray = DataFactory.toDoubleMatrix(transform)
            for (row in staticTransformDoubleArray.indices) {
                staticTransformDoubleArray[row][i] = columnVector[row]
            }
            transform = DataFactory.fromDoubleMatrix(staticTransformDoubleArray)
        }

        // scale each row by the square root of its eigenvalue
        val copyTransformDoubleArray = DataFactory.toDoubleMatrix(transform.copy())
        for (i in 0 until dimension) {
            // Row i is scaled by the square root of eigenvalue i. For example, an eigenvalue of
            // 4.0 multiplies the row by 2.0.
            val sqrtEigenValue = Math.sqrt(diagonal[i])
            for (j in 0 until dimension) {
                copyTransformDoubleArray[i][j] *= sqrtEigenValue
            }
        }

        // The stored transform is the eigenvector matrix times its row-scaled copy.
        this.transform = Multik.linalg.dot(transform, DataFactory.fromDoubleMatrix(copyTransformDoubleArray))
    }

    /**
     * Samples a vector of Multivariate Normal random values.
     */
    fun sample(): DoubleArray {
        val dimension = dimension
        val valVector = DoubleArray(dimension)
        for (i in 0 until dimension) {
            // One independent unit normal draw for each dimension.
            valVector[i] = random.nextGaussian()
        }
        val tr = transform.matvec(DataFactory.fromDoubleArray(valVector))
        val returnVector = DataFactory.toDoubleArray(tr)
        for (i in 0 until dimension) {
            // The mean is added after the transform. For example, a mean of [1, 2] and a
            // transformed draw of [0.5, -0.3] give [1.5, 1.7].
            returnVector[i] = mean[i] + returnVector[i]
        }
        return returnVector
    }
}
