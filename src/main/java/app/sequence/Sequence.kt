package app.sequence

/**
 * A sequence that returns values through its iterator.
 *
 * @param T the type of iterator values.
 */
public interface Sequence<out T> {
    /**
     * Returns an iterator over all values produced by this sequence.
     */
    public operator fun iterator(): Iterator<T>
}
