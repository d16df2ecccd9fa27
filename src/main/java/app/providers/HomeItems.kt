package app.providers

import app.home.HomeRepository

/**
 * Which sections the home tab shows and loads.
 */
data class HomeScreenConfig(
    val showBanners: Boolean,
    val showShop: Boolean,
    val showNews: Boolean,
    val showWallpapers: Boolean,
)

/** One page of the home banners; a tap opens what [banner] points at. */
data class BannerItem(val banner: HomeRepository.Banner)

/** One shop of the home shop row; [slug] is the link its tap opens. */
data class ShopItem(val imageUrl: String?, val slug: String)

/** One card of the home news row: the text, when it was posted, its image and its link. */
data class NewsItem(val title: String, val source: String, val imageUrl: String?, val url: String)
