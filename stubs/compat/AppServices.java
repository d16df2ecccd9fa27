// Stand-in for androidx.core.content.ContextCompat under the renamed name the code uses; nested
// DeviceStorage = ContextCompat.Api24Impl (device-protected storage). Hands on to the real class.
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class AppServices {
    private AppServices() {
    }

    public static final class DeviceStorage {
        private DeviceStorage() {
        }

        public static Context getDeviceProtectedContext(Context context) {
            return ContextCompat.createDeviceProtectedStorageContext(context);
        }
    }
}
