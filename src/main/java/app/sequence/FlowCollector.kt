/*
 * Declares a base class whose subclasses receive values one at a time through a suspending emit.
 */
package app.sequence

public abstract class FlowCollector<T> {
    public abstract suspend fun emit(value: T)
}
