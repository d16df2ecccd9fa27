/*
 * Contract for an object that reports a single long value through getValue.
 */
package app.measurement;

public interface LongValueSupplier {
    long getValue();
}
