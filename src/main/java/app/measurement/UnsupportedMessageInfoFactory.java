/*
 * Factory that supports no type: supports always returns false, and infoFor always throws
 * IllegalStateException.
 */
package app.measurement;

public final class UnsupportedMessageInfoFactory implements InfoFactory {
    @Override
    public final TypeInfo infoFor(Class type) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class type) {
        return false;
    }
}
