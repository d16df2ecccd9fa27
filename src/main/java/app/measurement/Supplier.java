package app.measurement;

/**
 * Produces a value on each call to get.
 */
public interface Supplier {

    /**
     * Gets a result.
     *
     * @return a result
     */
    Object get();
}
