/*
 * Binds a brand search result to a row with a circular thumbnail and the brand's short name, with
 * no subtitle, and routes clicks on the row to the brand router. Its dependencies are looked up
 * from the search widget component in init, before any bind. Each bind records the brand and
 * keywords that the click listener reads, tracks an impression and marks the brand as shown.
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

internal class BrandViewHolder(
    view: View,
    private val theme: MochaSearchWidget.Theme
) : SearchViewHolder(view) {

    private val imageView: ImageView = view.findViewById(R.id.image_view)!!
    private val titleView: TextView = view.findViewById(R.id.text_view_title)!!
    lateinit var viewModel: SearchDependencies
    lateinit var helper: ThumbnailLoader

    var brand: Brand? = null
    internal var lastKeywords: Set<String>? = null

    override val logName: String?
        get() = brand?.logName

    fun bind(brand: Brand, lastKeywords: Set<String?>?) {
        this.brand = brand
        // Null keywords are removed and duplicates collapse into the set; a null argument leaves
        // the field null.
        this.lastKeywords = lastKeywords?.filterNotNull()?.toSet()
        titleView.text = brand.shortName
        titleView.setTextColor(theme.colorText)
        helper.loadThumbnail(
            imageView = imageView,
            width = helper.thumbnailWidth,
            height = helper.thumbnailWidth,
            url = brand.thumbnails?.first(),
            shape = Thumbnail.Shape.CIRCLE
        )
        viewModel.brandRouter.analytics.trackImpression("brand", brand.id)
        brand.hasShown = true
    }

    init {
        val component = DiComponents.searchWidget
        viewModel = component.viewModelProvider.get()
        helper = component.thumbnailLoaderProvider.get()
        view.setOnClickListener {
            // Clicks that come before the first bind find no brand and do nothing.
            brand?.let {
                viewModel.brandRouter.onBrandClick(
                    it, adapterPosition, lastKeywords
                )

            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

}
