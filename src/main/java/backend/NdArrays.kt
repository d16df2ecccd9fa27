/*
 * Builds arrays: an i by i identity matrix of the requested data type, and a one-dimensional
 * vector of doubles.
 */
package backend

import kotlin.NoWhenBranchMatchedException
import org.jetbrains.kotlinx.multik.ndarray.data.DataType
import pj.c_2
import pj.e_2
import qj.b_2
import qj.m_2
import qj.p_2
import qj.v_2

public object NdArrays {
	@JvmStatic
	@Suppress("UNCHECKED_CAST")
	public fun <T> eye(dim: Dimension, i: Int, dtype: DataType): v_2<T, b_2> {
		val shape = intArrayOf(i, i)
		val arr: v_2<T, b_2> = v_2(p_2.a(i * i, dtype), shape = shape, dim = b_2)
		// The value one in the element type, chosen by the data type's declaration order.
		val value = when (dtype.ordinal) {
			0 -> 1.toByte()
			1 -> 1.toShort()
			2 -> 1
			3 -> 1L
			4 -> 1f
			5 -> 1.0
			6 -> e_2(1f, 0f)
			7 -> c_2(1.0, 0.0)
			else -> throw NoWhenBranchMatchedException()
		}
		// Writes one at (x, x) for each row, so i = 3 sets (0,0), (1,1) and (2,2); i = 0 writes
		// nothing.
		for (x in 0 until i) vb.a_2.p(arr, x, x, value as T)
		return arr
	}

	@JvmStatic
	public fun vectorOf(dim: Dimension, args: DoubleArray): v_2<Double, qj.a_2> {
		// The shape is the array length, so five doubles give shape [5].
		return v_2(m_2(args), shape = intArrayOf(args.size), dim = qj.a_2)
	}
}
