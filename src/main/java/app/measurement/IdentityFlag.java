/*
 * Config flag whose convert step returns the raw value unchanged.
 */
package app.measurement;

public final class IdentityFlag extends ConfigFlag {

    public IdentityFlag(FlagConfig config, String name, String defaultValue) {
        super(config, name, defaultValue);
    }

    @Override
    public final Object convert(Object value) {
        return value;
    }
}
