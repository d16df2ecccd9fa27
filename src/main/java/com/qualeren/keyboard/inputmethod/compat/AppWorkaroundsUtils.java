package com.qualeren.keyboard.inputmethod.compat;

import android.content.pm.PackageInfo;

/**
 * What is known of the editor's app, for behaviour that depends on its version.
 */
public final class AppWorkaroundsUtils {
    public final PackageInfo packageInfo;

    public AppWorkaroundsUtils(final PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
