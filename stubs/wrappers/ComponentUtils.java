// Stand-in for com.google.android.gms.common.wrappers.Wrappers under the renamed name that
// bind.ServiceBindingManager uses; getPackageManager hands on to Wrappers.packageManager.
package wrappers;

import android.content.Context;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

public final class ComponentUtils {
    private ComponentUtils() {
    }

    public static PackageManagerWrapper getPackageManager(Context context) {
        return Wrappers.packageManager(context);
    }
}
