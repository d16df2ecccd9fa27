/*
 * Holds an Android Context so error reporting can resolve localized string resources.
 */
package app.errors

import android.content.Context

class ErrorMessageCreator(context: Context) {
    val context: Context = context
}
