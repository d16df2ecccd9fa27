package backend

import qj.a_2
import qj.b_2
import qj.f_2
import qj.s_2
import qj.v_2

public interface ArrayOps {
	public fun <T : Number, D : f_2, O : f_2> argMax(array: s_2<T, D>, axis: Int): v_2<Int, O>
	/**
	 * Accepts only b_2 input and always yields an a_2 result.
	 */
	public fun <T : Number> argMaxReal(array: s_2<T, b_2>, axis: Int): v_2<Int, a_2>
	public fun <T : Number, D : f_2> nonZeroCount(array: s_2<T, D>): Int
}
