/*
 * Shows the app's version name as the summary of a settings preference, read once from the package
 * manager when the preference is built.
 */
package com.qualeren.keyboard.inputmethod.latin.settings

import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import androidx.preference.Preference
import com.calsara.wrc.keyboard.R

/**
 * Display app version in settings
 */
class VersionSetting @JvmOverloads @Throws(PackageManager.NameNotFoundException::class) constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.preferenceStyle,
    defStyleRes: Int = 0,
) : Preference(context!!, attrs, defStyleAttr, defStyleRes) {
    init {
        // The superclass call already dereferences context with !!, so a null context throws
        // before this block and the let body runs whenever init is reached.
        val str = context?.let {
            // Looks up this app's own package with no flags; a missing package raises
            // NameNotFoundException, which the constructor declares for Java callers.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val versionName = packageInfo.versionName
            context.getString(R.string.mocha_version, versionName)
        }

        summary = str
    }
}
