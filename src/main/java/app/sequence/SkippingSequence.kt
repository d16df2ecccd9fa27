/*
 * Adds to Sequence a drop method that takes a count n and returns another Sequence.
 */
package app.sequence

public interface SkippingSequence<out T> : Sequence<T> {
    public fun drop(n: Int): Sequence<T>
}
