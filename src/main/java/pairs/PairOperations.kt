/*
 * Declares operations on pairs of multik arrays, whose MultiArray, NDArray, D1 and D2 types appear
 * here under alias names.
 */
package pairs

import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray as AppLifecycleObserver
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray as CacheManager
import org.jetbrains.kotlinx.multik.ndarray.data.D1 as PrimaryTag
import org.jetbrains.kotlinx.multik.ndarray.data.D2 as SecondaryTag

interface PairOperations {
    /**
     * Two one-dimensional arrays of T reduce to a single T.
     */
    fun <T : Number> fold(
        paramA: AppLifecycleObserver<T, PrimaryTag>,
        paramB: AppLifecycleObserver<T, PrimaryTag>,
    ): T

    /**
     * Two two-dimensional arrays give a two-dimensional NDArray.
     */
    fun <T : Number> combine(
        paramA: AppLifecycleObserver<T, SecondaryTag>,
        paramB: AppLifecycleObserver<T, SecondaryTag>,
    ): CacheManager<T, SecondaryTag>

    /**
     * A two-dimensional and a one-dimensional array give a one-dimensional NDArray.
     */
    fun <T : Number> zip(
        paramA: AppLifecycleObserver<T, SecondaryTag>,
        paramB: AppLifecycleObserver<T, PrimaryTag>,
    ): CacheManager<T, PrimaryTag>
}
