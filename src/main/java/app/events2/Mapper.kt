package app.events2

/**
 * Interface with single method use for mapping objects
 */
interface Mapper<T> {
    /**
     * Returns the value to use in place of the given one, or null to drop it.
     */
    fun map(observable: T): T?
}
