// Stand-in for androidx.core.content.ContextCompat under the renamed name the code uses; nested
// DeviceStorage = ContextCompat.Api24Impl (device-protected storage), ResourceProvider = ContextCompat's
// drawable lookup (getDrawable). Hands on to the real class.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

    public static final class ResourceProvider {
        private ResourceProvider() {
        }

        public static Drawable load(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
