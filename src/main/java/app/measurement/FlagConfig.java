/*
 * Carries a URI and two booleans for the flags it creates. Each create method boxes its default
 * and passes this config, the name and the boxed default to a typed flag class.
 */
package app.measurement;

import android.net.Uri;

public final class FlagConfig {
    public final Uri uri;
    public final boolean trusted;
    public final boolean shared;

    public final ConfigFlag createLongFlag(String name, long defaultValue) {
        Long boxed = Long.valueOf(defaultValue);
        return new LongConfigFlag(this, name, boxed);
    }

    public final ConfigFlag createBooleanFlag(String name, boolean defaultValue) {
        Boolean boxed = Boolean.valueOf(defaultValue);
        return new BooleanConfigFlag(this, name, boxed);
    }

    /**
     * prefix is accepted but not stored.
     */
    public FlagConfig(String prefix, Uri uri, boolean shared, boolean trusted) {
        this.uri = uri;
        this.shared = shared;
        this.trusted = trusted;
    }

    /**
     * Returns a new config with the same URI and shared setting but with trusted set to true, and
     * leaves this config unchanged.
     */
    public final FlagConfig trustedCopy() {
        return new FlagConfig(null, this.uri, this.shared, true);
    }
}
