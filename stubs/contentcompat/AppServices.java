// Stand-in for androidx.core.content.ContextCompat under the renamed name that
// app/notification/NotificationPoster uses; get hands on to ContextCompat.getSystemService.
package contentcompat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class AppServices {
    private AppServices() {
    }

    public static final class ServiceLocator {
        private ServiceLocator() {
        }

        public static <T> T get(Context context, Class<T> serviceClass) {
            return ContextCompat.getSystemService(context, serviceClass);
        }
    }
}
