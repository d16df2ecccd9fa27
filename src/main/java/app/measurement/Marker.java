package app.measurement;

/**
 * Marker interface with no methods.
 */
public interface Marker {}
