/*
 * Builds a config URI for the measurement package and registers three boolean flags and one long
 * flag on it. Only the campaign-referrer boolean is kept, and isEnabled reads its current value.
 */
package app.measurement;

import android.net.Uri;

public final class CollectionFlags implements CollectionSettings {
    public static final ConfigFlag COLLECTION_FLAG;

    static {
        Uri uri = ConfigUris.forPackage("com.google.android.gms.measurement");
        FlagFactory builder = new FlagFactory(null, uri, false, true);
        builder.createBoolean("measurement.sdk.collection.enable_extend_user_property_size", true);
        builder.createBoolean("measurement.sdk.collection.last_deep_link_referrer2", true);
        // Only this registration's result is stored; the other three are created and dropped. It
        // is registered with a default of false.
        COLLECTION_FLAG = builder.createBoolean("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        builder.createLong("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }

    @Override
    public final boolean isEnabled() {
        // The unboxing requires get() to return a Boolean; a non-Boolean value fails the cast.
        return ((Boolean) COLLECTION_FLAG.get()).booleanValue();
    }
}
