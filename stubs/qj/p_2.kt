// Stand-in for org.jetbrains.kotlinx.multik.ndarray.data.MemoryViewKt under the shortened name the code
// uses; a() hands on to initMemoryView(size, dataType).
package qj

import org.jetbrains.kotlinx.multik.ndarray.data.DataType
import org.jetbrains.kotlinx.multik.ndarray.data.MemoryView
import org.jetbrains.kotlinx.multik.ndarray.data.initMemoryView

object p_2 {
    @JvmStatic
    fun <T> a(size: Int, dataType: DataType): MemoryView<T> = initMemoryView(size, dataType)
}
