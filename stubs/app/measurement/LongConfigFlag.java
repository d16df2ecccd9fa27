// Stand-in for the Play-services measurement long PhenotypeFlag (an obfuscated zzib subclass)
// under the name app/measurement uses; stored strings convert as Long, unparsable ones to null.
package app.measurement;

public final class LongConfigFlag extends ConfigFlag {
    public LongConfigFlag(FlagConfig config, String key, Long defaultValue) {
        super(config, key, defaultValue);
    }

    public LongConfigFlag(FlagFactory factory, String key, Long defaultValue) {
        super(factory, key, defaultValue);
    }

    @Override
    public Object convert(Object value) {
        if (!(value instanceof String)) {
            return value;
        }
        try {
            return Long.valueOf(Long.parseLong((String) value));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
