package com.qualeren.sdk.search.internal.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.Brand
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.search.MochaSearchWidget
import com.qualeren.sdk.search.internal.SearchDependencies

/**
 * Brand row with a subtitle view. Nothing here sets brand, so its click handler only acts once
 * brand is set.
 */
internal class BrandSubtitleViewHolder(
    view: View,
    private val theme: MochaSearchWidget.Theme
) : SearchViewHolder(view) {

    private val imageView: ImageView = view.findViewById(R.id.image_view)
    private val titleView: TextView = view.findViewById(R.id.text_view_title)
    private val subtitleView: TextView = view.findViewById(R.id.text_view_subtitle)
    internal val viewModel: SearchDependencies
    private val thumbnailLoader: ThumbnailLoader

    internal var brand: Brand? = null
    internal var lastKeywords: Set<String>? = null

    override val logName: String?
        get() = brand?.logName

    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        val component = DiComponents.searchWidget
        viewModel = component.viewModelProvider.get()
        thumbnailLoader = component.thumbnailLoaderProvider.get()
        // Uses the adapter position at click time, not at bind time, so moved rows report their
        // current position.
        view.setOnClickListener {
            brand?.let {
                viewModel.onBrandClick(
                    it, adapterPosition, lastKeywords
                )
            }
        }
    }

}
