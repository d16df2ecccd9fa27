/*
 * Binds a quick link search result to a row with a squircle thumbnail and its title, and routes
 * row clicks to the quick link router along with the adapter position. The view model and
 * thumbnail loader are taken from the search widget component during init. Bind stores the link
 * that the click listener reads and marks it as shown, but it tracks no impression.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.QuickLink
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.search.MochaSearchWidget
import com.qualeren.sdk.search.internal.SearchDependencies
import com.qualeren.sdk.widgets.Thumbnail

internal class QuickLinkViewHolder(
    view: View,
    private val theme: MochaSearchWidget.Theme
) : SearchViewHolder(view) {

    private val imageView: ImageView = view.findViewById(R.id.image_view)!!
    private val titleView: TextView = view.findViewById(R.id.text_view_title)!!
    internal val viewModel: SearchDependencies
    private val thumbnailLoader: ThumbnailLoader
    var quickLink: QuickLink? = null
        /**
         * Only bind replaces the link, so a click routes the most recently bound link, or nothing
         * before the first bind.
         */
        private set

    /** Shows [quickLink] with its thumbnail; a click then routes it. */
    fun bind(quickLink: QuickLink) {
        this.quickLink = quickLink
        titleView.text = quickLink.title
        titleView.setTextColor(theme.colorText)
        // When the link has no thumbnail URL, nothing is loaded and the image view keeps what it
        // showed before.
        thumbnailLoader.loadThumbnail(imageView, thumbnailLoader.thumbnailWidth, thumbnailLoader.thumbnailHeight,
            quickLink.thumbnail, Thumbnail.Shape.SQUIRCLE)
        quickLink.hasShown = true
    }

    override val logName: String?
        get() = quickLink?.logName

    init {
        val component = DiComponents.searchWidget
        viewModel = component.viewModelProvider.get()
        thumbnailLoader = component.thumbnailLoaderProvider.get()
        val quickLinkRoot: LinearLayout = view.findViewById<LinearLayout>(R.id.quick_link_root)!!
        view.setOnClickListener {
            quickLink?.let { viewModel.quickLinkRouter.onQuickLinkClick(it, adapterPosition) }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
