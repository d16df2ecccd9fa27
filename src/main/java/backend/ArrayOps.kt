/*
 * Declares array reductions: argMax along an axis with a caller-chosen result dimension, a
 * two-dimensional variant fixed to a one-dimensional result, and a count of nonzero elements.
 */
package backend

import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.Dimension
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray

public interface ArrayOps {
	public fun <T : Number, D : Dimension, O : Dimension> argMax(array: MultiArray<T, D>, axis: Int): NDArray<Int, O>
	/**
	 * Accepts only D2 input and always yields a D1 result.
	 */
	public fun <T : Number> argMaxReal(array: MultiArray<T, D2>, axis: Int): NDArray<Int, D1>
	public fun <T : Number, D : Dimension> nonZeroCount(array: MultiArray<T, D>): Int
}
