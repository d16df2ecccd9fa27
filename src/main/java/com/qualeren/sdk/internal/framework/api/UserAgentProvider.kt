/*
 * Builds a User-Agent string once, on first read. It combines the host package name and version
 * name, the Android SDK level, the device brand and model, the default locale's language tag, and
 * a fixed SDK suffix.
 */
package com.qualeren.sdk.internal.framework.api

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.qualeren.sdk.internal.defaultLocale

internal class UserAgentProvider(context: Context) {

    /**
     * Lazy, so the package manager lookup runs on the first read of value. Example: package p at
     * version 2.0 on API 33 gives "p/2.0 (Android; 33; brand; model; en-US)
     * com.qualeren.sdk/1.1.1".
     */
    @JvmField val userAgent: Lazy<String> = lazy {
        val packageInfo =
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )
        val appName = context.packageName
        val versionName = packageInfo.versionName
        val androidVersion = Build.VERSION.SDK_INT
        val brand = Build.BRAND
        val model = Build.MODEL
        val language = defaultLocale().toLanguageTag()
        "$appName/$versionName (Android; $androidVersion; $brand; $model; $language) com.qualeren.sdk/1.1.1"
    }
}
