/*
 * Exposes one long config flag through getValue. That flag is created when the class loads,
 * alongside three boolean flags whose returned objects are not kept.
 */
package app.measurement;

import android.net.Uri;

public final class StorageConsentFlags implements LongValueSupplier {
    public static final ConfigFlag storageConsentVersionFlag;

    @Override
    public final long getValue() {
        return ((Long)storageConsentVersionFlag.get()).longValue();
    }

    static {
        Uri uri = ConfigUris.forPackage("com.google.android.gms.measurement");
        // This config is built directly with shared false and trusted true, rather than through
        // trustedCopy.
        FlagConfig config = new FlagConfig(null, uri, false, true);
        config.createBooleanFlag("measurement.client.consent_state_v1", true);
        config.createBooleanFlag("measurement.client.3p_consent_state_v1", true);
        config.createBooleanFlag("measurement.service.consent_state_v1_W36", true);
        // getValue unboxes this flag's Long; 203600 is passed as its default argument.
        storageConsentVersionFlag = config.createLongFlag("measurement.service.storage_consent_support_version", 203600L);
    }

}
