package styling

import android.content.Context
import android.util.TypedValue

/**
 * The resource an attribute points at in this context's theme, or in fallbackStyle when the theme
 * doesn't set it; 0 when neither does.
 */
fun Context.resolveAttr(attr: Int, fallbackStyle: Int, resolveRefs: Boolean): Int {
    val value = TypedValue()
    if (theme.resolveAttribute(attr, value, resolveRefs)) {
        return if (value.type == TypedValue.TYPE_REFERENCE) value.data else value.resourceId
    }
    val styled = obtainStyledAttributes(fallbackStyle, intArrayOf(attr))
    try {
        return styled.getResourceId(0, 0)
    } finally {
        styled.recycle()
    }
}
