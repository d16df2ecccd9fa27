/*
 * Builds a User-Agent string once, at construction, from the app's package name and version name,
 * the Android SDK level, the device brand and model, and the default locale tag.
 */
package app.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class UserAgent {
    public final String userAgent;

    public UserAgent(Context context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The result looks like pkg/1.2 (Android; 34; brand; model; en-US) followed by a fixed
            // library token. A null versionName appears as the text null.
            this.userAgent = context.getPackageName() + '/' + packageInfo.versionName + " (Android; " + Build.VERSION.SDK_INT + "; " + Build.BRAND + "; " + Build.MODEL + "; " + Locale.getDefault().toLanguageTag() + ") com.qualeren.sdk.ml/1.0.0-0e66595";
        } catch (Throwable throwable) {
            // Any failure, including a package lookup that fails or a null context, leaves the
            // constructor as the original throwable, not wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
