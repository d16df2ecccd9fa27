/*
 * URL span that keeps URLSpan's link coloring but draws without an underline, in the default bold
 * typeface.
 */
package app.activation.ui

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan

class BoldUrlSpan(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.typeface = Typeface.DEFAULT_BOLD
    }
}
