/*
 * Declares the social hub's contract types. MiviLorView takes the user's actions on items and
 * filters, with an action index for item buttons. Listener receives the view attachment, start and
 * stop, and the load events: onLoadStart, onItemsLoaded with hasMore and isRefresh flags, onError
 * with info card data, and onLoadEnd. ItemView, FilterView and MiviLorFilter carry the rows and
 * filter chips those calls pass around, and defaultFilters gives the filter order.
 */
package com.qualeren.keyboard.miviLor.internal

import app.analytics2.AnalyticsScreen
import app.events.BaseController
import app.events.ViewHandle
import app.keyboard.support.RelativeDateFormatter
import app.mivilor.MiviLorInfoItemData
import app.mivilor.MiviLorRepository
import com.qualeren.keyboard.miviLor.SocialPlatform
import java.util.Locale

interface MiviLorContract {

    /**
     * The social hub's presenter, as the toolbar button and the view reach it. The button sets the
     * repository, itself and the info card texts before it shows the presenter.
     */
    interface MiviLorView : ViewHandle {
        var repo: MiviLorRepository
        val screenInfo: AnalyticsScreen?
        var button: BaseController
        var infoItemData: MiviLorInfoItemData
        fun onResumeCheck()
        fun onFilterClicked(filterView: FilterView)
        fun onPlayClicked(item: ItemView, actionIndex: Int)
        fun onReadMoreClicked(item: ItemView, actionIndex: Int)
        fun onInsertClicked(item: ItemView, actionIndex: Int)
        fun onCloseInfoCard()
        fun onPlaybackFailed()
        fun openSelectedLink()
        fun onPlaybackStopped()
        fun openUrl(url: String)
    }

    interface Listener {
        fun onAttach(view: MiviLorView)
        fun onStart()
        fun onStop()
        fun onRetry()
        fun onRefresh()
        fun onScrollEnd()
        fun onLoadingChanged(isLoading: Boolean)
        fun onLoadStart()
        fun onItemsLoaded(items: List<ItemView>, hasMore: Boolean, isRefresh: Boolean)
        fun onError(data: MiviLorInfoItemData)
        fun onItemClick(item: ItemView)
        fun onFiltersChanged(filters: List<FilterView>)
        fun onLoadEnd()
    }

    /**
     * The primary constructor is internal, so only this module builds ItemView. As a data class,
     * two items are equal only when all six fields match.
     */
    data class ItemView internal constructor(
        val type: SocialPlatform,
        val title: String,
        val url: String,
        val imageUrl: String?,
        val date: String,
        val youtubeVideoId: String?,
    ) {
        /** A feed item as the list shows it, its date put in words. */
        internal constructor(item: MiviLorRepository.Item, dateFormatter: RelativeDateFormatter) : this(
            when (item) {
                is MiviLorRepository.Item.ChannelItem -> item.channel ?: SocialPlatform.UNDEFINED
                is MiviLorRepository.Item.VideoItem -> SocialPlatform.YOUTUBE
                is MiviLorRepository.Item.LinkItem -> SocialPlatform.TWITCH
            },
            item.title.orEmpty(),
            item.url,
            item.subtitle,
            dateFormatter.format(item.date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
            (item as? MiviLorRepository.Item.VideoItem)?.videoId,
        )
    }

    /**
     * Equality and hashCode use only filter, not selected. So a selected and an unselected
     * FilterView for the same filter compare equal, and list or set lookups find either one.
     */
    class FilterView(val filter: MiviLorFilter) : androidx.databinding.BaseObservable() {

        @JvmField var selected = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterView) return false

            return filter == other.filter
        }

        override fun hashCode(): Int = filter.hashCode()

        override fun toString(): String {
            return "FilterView(filter=$filter)"
        }
    }

    enum class MiviLorFilter {
        ALL,
        YOUTUBE,
        TWITCH,
        TWITTER,
        FACEBOOK,
        INSTAGRAM,
        RSS,
        TIKTOK;

        fun toSourceKey(): String {
            return when (this) {
                ALL -> "social_hub"
                else -> name.lowercase(Locale.ROOT)
            }
        }
    }

    companion object Constants {
        /**
         * Holds each of the eight filters once, with ALL first. The order differs from the enum's
         * declaration order: YOUTUBE and TWITCH come after INSTAGRAM.
         */
        val defaultFilters = listOf(
            MiviLorFilter.ALL,
            MiviLorFilter.TWITTER,
            MiviLorFilter.FACEBOOK,
            MiviLorFilter.INSTAGRAM,
            MiviLorFilter.YOUTUBE,
            MiviLorFilter.TWITCH,
            MiviLorFilter.RSS,
            MiviLorFilter.TIKTOK,
        )
    }
}
