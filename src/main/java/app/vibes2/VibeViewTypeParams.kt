package app.vibes2

import android.graphics.drawable.Drawable
import app.events.KeyboardViewController

/**
 * Parameters for customizing the vibes view.
 */
data class VibeViewTypeParams(
    val bottomRightImageDrawable: Drawable,
    val onBottomRightImageClicked: ((KeyboardViewController) -> Unit)? = null,
    val showBottomRightImage: Boolean = true,
    val searchHint: Int,
    val portraitSpanCountResource: Int
)
