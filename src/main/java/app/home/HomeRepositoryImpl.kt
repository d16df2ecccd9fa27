/*
 * Builds the home screen's content: news items from the news source, banners from the latest news,
 * downloadable themes and sticker packs, and shop items. fetchNews starts from the news client.
 * fetchBanners runs each banner loader synchronously through safeInvoke, so one failing source
 * does not empty the whole list. The themes and news loaders wait on their sources with
 * blockingGet.
 */
package app.home

import app.keyboard.support.SdkBridge
import app.providers.HomeScreenConfig
import com.qualeren.sdk.Vibe
import keyboard.theme.ThemesRepository
import news.NewsSource
import eg.r_2 as Single

internal class HomeRepositoryImpl(
    private val newsRepository: NewsSource,
    private val mochaSdk: SdkBridge,
    private val appThemesRepo: ThemesRepository,
    val homeScreenConfig: HomeScreenConfig,
) : HomeRepository {

    /**
     * The client is called with null; the lambdas first convert each raw entry with toNewsItem,
     * then copy created, text, imageUrl and url into the interface's own NewsItem type.
     */
    override fun fetchNews(): Single<List<HomeRepository.NewsItem>> = newsRepository.client.fetchNews(null)
        .g { it.map(newsRepository::toNewsItem) }
        .g { news ->
            news.map {
                HomeRepository.NewsItem(
                    created = it.created,
                    text = it.text,
                    imageUrl = it.imageUrl,
                    url = it.url
                )
            }
        }


    override fun fetchBanners(): Single<List<HomeRepository.Banner>> {
        return Single.f(Unit).g {
            // Banner order is news, themes, stickers, shop; a loader that throws or finds nothing
            // contributes null, and listOfNotNull drops it, so the list may be empty.
            listOfNotNull(
                safeInvoke(::loadNewsBanner),
                safeInvoke(::loadThemesBanner),
                safeInvoke(::loadStickersBanner),
                safeInvoke(::loadShopBanner)
            )
        }
    }



    override fun fetchShopItems(): Single<List<HomeRepository.ShopItem>> {
        return Single.f(emptyList())
    }

    fun loadStickersBanner(): HomeRepository.Banner.Stickers? {
        val sdk = mochaSdk
        // Only packs with a non-blank featured image qualify, and the first such pack wins; if
        // none qualify there is no stickers banner.
        val stickersPack = sdk.getPacks(
            Vibe.Type.STICKER
        ).firstOrNull { pack -> !pack.featuredImageUrl.isNullOrBlank() }

        // The filter above already guarantees a non-blank URL, so orEmpty only satisfies the
        // nullable type.
        return stickersPack?.let { pack ->
            HomeRepository.Banner.Stickers(
                imageUrl = pack.featuredImageUrl.orEmpty(),
                packId = pack.id
            )
        }
    }

    fun loadThemesBanner(): HomeRepository.Banner.Themes? {
        // Picks the theme with the highest sortOrder, e.g. orders 1, 5, 3 choose the 5; an empty
        // list gives null and no themes banner.
        return appThemesRepo.observeDownloadableThemes().blockingGet().maxByOrNull {
            it.sortOrder
        }?.let {
            HomeRepository.Banner.Themes(
                imageUrl = it.imageUrl,
                themeId = it.id
            )
        }
    }

    fun loadShopBanner(): HomeRepository.Banner.WebLink? {
        return null
    }

    fun loadNewsBanner(): HomeRepository.Banner.WebLink? {
        // A null result or null data yields no banner; otherwise the item's image and URL become a
        // web-link banner.
        return newsRepository.observeNews().blockingGet()?.data?.let { item ->
            HomeRepository.Banner.WebLink(
                imageUrl = item.imageUrl,
                link = item.url
            )
        }
    }

    // Any failure while loading a single banner yields null instead of failing the whole list.
    fun <T> safeInvoke(block: () -> T): T? = try {
        block()
    } catch (th: Throwable) {
        // Throwable is caught, so errors as well as exceptions are turned into null.
        null
    }
}
