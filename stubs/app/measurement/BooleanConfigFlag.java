// Stand-in for the Play-services measurement boolean PhenotypeFlag (an obfuscated zzib subclass)
// under the name app/measurement uses; stored strings convert as Boolean.parseBoolean.
package app.measurement;

public final class BooleanConfigFlag extends ConfigFlag {
    public BooleanConfigFlag(FlagConfig config, String key, Boolean defaultValue) {
        super(config, key, defaultValue);
    }

    public BooleanConfigFlag(FlagFactory factory, String key, Boolean defaultValue) {
        super(factory, key, defaultValue);
    }

    @Override
    public Object convert(Object value) {
        return value instanceof String ? Boolean.valueOf(Boolean.parseBoolean((String) value)) : value;
    }
}
