/*
 * Declares the home screen data contract: three fetch methods, each returning the aliased Single
 * type, and the value types they deliver, namely news items, a closed family of banners and shop
 * items.
 */
package app.home

import eg.r_2 as Single

interface HomeRepository {

    data class NewsItem(val created: String?, val text: String?, val imageUrl: String?, val url: String)
    /**
     * Every banner has an optional image; the subclass tells what a tap targets, a web link, a
     * theme id or a sticker pack id.
     */
    sealed class Banner {
        abstract val imageUrl: String?

        data class WebLink(override val imageUrl: String?, val link: String): Banner()

        data class Themes(override val imageUrl: String?, val themeId: String): Banner()

        data class Stickers(override val imageUrl: String?, val packId: String): Banner()
    }

    /**
     * Equality, hashing and text form are written by hand and compare only the two URL properties.
     */
    class ShopItem {
        val imageUrl: String? = null
        val itemUrl: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShopItem) return false

            if (imageUrl != other.imageUrl) return false
            if (itemUrl != other.itemUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // Null properties hash as 0, e.g. both null gives 31 * 0 + 0 = 0.
            var result = imageUrl?.hashCode() ?: 0
            result = 31 * result + (itemUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ShopItem(imageUrl=$imageUrl, itemUrl=$itemUrl)"
        }
    }

    fun fetchNews(): Single<List<NewsItem>>

    fun fetchBanners(): Single<List<Banner>>

    fun fetchShopItems(): Single<List<ShopItem>>

}
