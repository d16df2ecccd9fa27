package app.sequence

/**
 * Creates a [Sequence] whose iterator() returns this iterator.
 */
public fun <T> Iterator<T>.asSequence(): Sequence<T> {
    val sequence: Sequence<T> = object : Sequence<T> {
        override fun iterator(): Iterator<T> = this@asSequence
    }
    // The sequence returned here always gives back this same iterator, so it can be iterated only
    // once.
    return if (sequence is yh.a_2<*>) sequence else yh.a_2(sequence)
}
