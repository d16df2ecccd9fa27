package app.keyboard.info

import android.content.Context
import android.provider.Settings

object KeyboardUtils {
    /**
     * The id of the current default input method, or null when none is set.
     */
    @JvmStatic
    fun getKeyboardInfo(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
}
