package vibesfeed

import android.content.Context
import android.widget.FrameLayout
import app.vibes2.VibeItem
import com.qualeren.keyboard.utils.PlaceholderImageView
import screens.ClickHandler

/**
 * One vibe shown as its preview image. A tap (through screens.ClickHandler) hands the vibe to the
 * listener's onVibeClick; without one the tap does nothing.
 */
class VibeItemView(context: Context, val vibe: VibeItem, private val listener: Listener) : FrameLayout(context) {

    class Listener(val onVibeClick: ((VibeItem) -> Unit)?)

    init {
        addView(PlaceholderImageView(context).apply { loadImage(null, vibe.previewFormat.url) })
        setOnClickListener(ClickHandler(this))
    }

    fun listener(): Listener = listener
}
