package app.sequence

/**
 * Exposes a [Sequence] as an [Iterable].
 */
class IterableSequenceWrapper<out T>(@JvmField val sequence: Sequence<T>) : Iterable<T> {
    /**
     * Each call asks the wrapped sequence for a new iterator, so reuse depends on it.
     */
    override fun iterator(): Iterator<T> = sequence.iterator()
}
