// Stand-in for the Play-services measurement PhenotypeFlag (obfuscated zzib) under the name
// app/measurement uses: a keyed flag of one package URI that reads as its configured default.
package app.measurement;

import android.net.Uri;

public abstract class ConfigFlag {
    private final Uri uri;
    private final String key;
    private final Object defaultValue;

    public ConfigFlag(FlagFactory factory, String key, Object defaultValue) {
        this(factory == null ? null : factory.uri, key, defaultValue);
    }

    public ConfigFlag(FlagConfig config, String key, Object defaultValue) {
        this(config == null ? null : config.uri, key, defaultValue);
    }

    private ConfigFlag(Uri uri, String key, Object defaultValue) {
        this.uri = uri;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public final String getKey() {
        return key;
    }

    // No phenotype override source is wired up, so the flag reads as its default.
    public final Object get() {
        return defaultValue;
    }

    // The flags-group read of this flag
    public Object read() {
        return get();
    }

    // Turns a stored raw value into this flag's type; subclasses override parse or convert.
    public Object parse(Object value) {
        return value;
    }

    public Object convert(Object value) {
        return parse(value);
    }
}
