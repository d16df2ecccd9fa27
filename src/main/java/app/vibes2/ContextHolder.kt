/*
 * Holds an Android Context as a single read-only property.
 */
package app.vibes2

import android.content.Context

class ContextHolder(val context: Context)
