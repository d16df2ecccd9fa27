/*
 * Binds a brand search result to a row with a circular thumbnail, the brand's short name and its
 * site as a subtitle, and routes clicks on the row to the brand router. The view model and
 * thumbnail loader come from the search widget component during init. Each bind stores the brand
 * and keywords that the click listener set up in init later reads, logs an impression and marks
 * the brand as shown.
 */
package com.qualeren.sdk.search.internal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.search.MochaSearchWidget
import com.qualeren.sdk.search.internal.SearchDependencies
import com.qualeren.sdk.widgets.Thumbnail

internal class BrandSubtitleViewHolder(
    view: View,
    private val theme: MochaSearchWidget.Theme
) : SearchViewHolder(view) {

    private val imageView: ImageView = view.findViewById(R.id.image_view)!!
    private val titleView: TextView = view.findViewById(R.id.text_view_title)!!
    private val subtitleView: TextView = view.findViewById(R.id.text_view_subtitle)!!
    internal val viewModel: SearchDependencies
    private val thumbnailLoader: ThumbnailLoader

    internal var brand: Brand? = null
    internal var lastKeywords: Set<String>? = null

    /** Shows [brand] with its site as the subtitle; a click then reports it with [lastKeywords]. */
    fun bind(brand: Brand, lastKeywords: Set<String?>?) {
        this.brand = brand
        // Null keywords are dropped, so {"shoe", null} is stored as {"shoe"}, and a null set stays
        // null.
        this.lastKeywords = lastKeywords?.filterNotNull()?.toSet()
        titleView.text = brand.shortName
        titleView.setTextColor(theme.colorText)
        subtitleView.text = brand.site
        subtitleView.setTextColor(theme.colorText)
        thumbnailLoader.loadThumbnail(imageView, thumbnailLoader.thumbnailWidth, thumbnailLoader.thumbnailHeight,
            brand.thumbnails?.firstOrNull(), Thumbnail.Shape.CIRCLE)
        // The impression is logged on every bind, so a recycled row that is bound to the same
        // brand again logs it again.
        viewModel.brandRouter.analytics.trackImpression("brand", brand.id)
        brand.hasShown = true
    }

    override val logName: String?
        get() = brand?.logName

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        val component = DiComponents.searchWidget
        viewModel = component.viewModelProvider.get()
        thumbnailLoader = component.thumbnailLoaderProvider.get()
        view.setOnClickListener {
            // Clicks that come before the first bind find no brand and do nothing.
            brand?.let {
                viewModel.brandRouter.onBrandClick(
                    it, adapterPosition, lastKeywords
                )
            }
        }
    }

}
