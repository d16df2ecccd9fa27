package app.measurement;

/**
 * Resolves a name to a value.
 */
public interface Resolver {
    /**
     * Provides resolution of name.
     *
     * @param name name to be resolved
     * @return a resolved value
     */
    Object resolve(String name);
}
