package app.errors

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.calsara.wrc.keyboard.R

/**
 * Draws a screen's loading, error or message state over the whole of its root view, and takes it
 * away again.
 */
class FullScreenErrorPresenter {
    private var shown: View? = null

    fun showLoading(root: View) = show(root as ViewGroup, ProgressBar(root.context))

    fun showError(root: View) = showMessage(root as ViewGroup, null, R.string.main_app_core_error_full_screen_title, null)

    fun show(root: View) = showError(root)

    /** No content to show. */
    fun showEmpty(root: View) = showMessage(root as ViewGroup, null, R.string.main_app_core_empty_full_screen_title, null)

    /** The content can't be had now (no connection, nothing synced yet). */
    fun showContentError(root: View) = showMessage(root as ViewGroup, null, R.string.main_app_core_unavailable_full_screen_title, null)

    fun showMessage(root: ViewGroup, drawable: Drawable?, textRes: Int, tint: Int?) {
        val view = LayoutInflater.from(root.context).inflate(R.layout.main_app_core_error_full_screen, root, false)
        view.findViewById<ImageView>(R.id.icon)!!.apply {
            setImageDrawable(drawable)
            tint?.let { setColorFilter(it) }
        }
        view.findViewById<TextView>(R.id.title)!!.setText(textRes)
        show(root, view)
    }

    fun hide() {
        shown?.let { (it.parent as? ViewGroup)?.removeView(it) }
        shown = null
    }

    private fun show(root: ViewGroup, view: View) {
        hide()
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        shown = view
    }
}
