package app.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager

/**
 * Device and configuration helpers shared by the keyboard's panels.
 */
object KeyboardUtils {

    fun layoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)

    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE

    fun isTablet(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= 600

    /** The keyboard area can be dragged taller only in portrait. */
    fun canExpand(context: Context): Boolean = isPortrait(context)

    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** True when some app can open a web link. */
    fun hasBrowser(context: Context): Boolean =
        context.packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, Uri.parse("https://")), 0).isNotEmpty()

    /** Package names of the enabled keyboards. */
    fun getInstalledKeyboards(context: Context): List<String> {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return manager.enabledInputMethodList.map { it.packageName }
    }

    /** Package name of the selected keyboard, or null when none is set. */
    fun getDefaultKeyboard(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
            ?.let { ComponentName.unflattenFromString(it)?.packageName }
}

fun Context.layoutInflater(): LayoutInflater = KeyboardUtils.layoutInflater(this)

fun Context.isPortrait(): Boolean = KeyboardUtils.isPortrait(this)

fun Context.isTablet(): Boolean = KeyboardUtils.isTablet(this)

fun Context.resolveColor(attr: Int): Int = KeyboardUtils.resolveColor(this, attr)
