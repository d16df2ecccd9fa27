/*
 * Answers session-stitching queries from two boolean config flags that are built once when the
 * class loads. Overall stitching is reported as enabled no matter what either flag holds.
 */
package app.measurement;

import android.net.Uri;

public final class DevSessionStitchingFlags implements SessionStitchingFlags {
    public static final ConfigFlag clientDevFlag;
    public static final ConfigFlag serviceFlag;

    @Override
    public final boolean isClientDevStitchingEnabled() {
        return ((Boolean)clientDevFlag.get()).booleanValue();
    }

    @Override
    public final boolean isServiceStitchingEnabled() {
        return ((Boolean)serviceFlag.get()).booleanValue();
    }

    @Override
    public final boolean isSessionStitchingEnabled() {
        // Returns true unconditionally and does not consult either flag.
        return true;
    }

    static {
        Uri uri = ConfigUris.forPackage("com.google.android.gms.measurement");
        // trustedCopy keeps the URI and the shared setting but forces trusted to true; both flags
        // are then created with false as their default argument.
        FlagConfig config = new FlagConfig(null, uri, true, false).trustedCopy();
        clientDevFlag = config.createBooleanFlag("measurement.collection.enable_session_stitching_token.client.dev", false);
        serviceFlag = config.createBooleanFlag("measurement.collection.enable_session_stitching_token.service", false);
    }
}
