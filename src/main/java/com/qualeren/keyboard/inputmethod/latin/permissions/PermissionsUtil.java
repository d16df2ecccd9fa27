/*
 * Checks that the app holds every permission given, stopping at the first one that is not granted.
 */
package com.qualeren.keyboard.inputmethod.latin.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionsUtil {
    private PermissionsUtil() {}

    public static boolean checkAllPermissionsGranted(final Context context,
            final String... permissions) {
        // With no permissions passed, the loop never runs and the result is true.
        for (final String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
