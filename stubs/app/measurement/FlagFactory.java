// Stand-in for the Play-services measurement PhenotypeFlag.Factory (obfuscated zzhy) under the name
// app/measurement uses: creates flags of one package URI with their defaults.
package app.measurement;

import android.net.Uri;

public final class FlagFactory {
    public final Uri uri;

    public FlagFactory(String prefix, Uri uri, boolean shared, boolean trusted) {
        this.uri = uri;
    }

    public ConfigFlag createBoolean(String key, boolean defaultValue) {
        return new BooleanConfigFlag(this, key, Boolean.valueOf(defaultValue));
    }

    public ConfigFlag createLong(String key, long defaultValue) {
        return new LongConfigFlag(this, key, Long.valueOf(defaultValue));
    }
}
