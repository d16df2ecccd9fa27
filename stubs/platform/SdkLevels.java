// Stand-in for com.google.android.gms.common.util.PlatformVersion under the renamed name
// app.callbacks.TaskDispatcher uses; atLeastOreo() hands on to the real isAtLeastO().
package platform;

import com.google.android.gms.common.util.PlatformVersion;

public final class SdkLevels {
    private SdkLevels() {
    }

    public static boolean atLeastOreo() {
        return PlatformVersion.isAtLeastO();
    }
}
