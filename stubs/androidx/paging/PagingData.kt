// Stand-in for androidx.paging.PagingData and its map transform (androidx.paging 3.x, not served here): one
// generation of loaded items. The items are produced on demand, so map transforms them lazily, when they are read.
package androidx.paging

class PagingData<T : Any> internal constructor(
    private val produce: suspend () -> List<T>,
) {
    /** The loaded items, transforms applied. */
    internal suspend fun toList(): List<T> = produce()
}

/** Returns a PagingData whose items are those of this one, each transformed by [transform]. */
@JvmName("map")
fun <T : Any, R : Any> PagingData<T>.map(transform: suspend (T) -> R): PagingData<R> =
    PagingData { toList().map { transform(it) } }
