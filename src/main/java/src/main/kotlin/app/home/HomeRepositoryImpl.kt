package app.home

import app.keyboard.support.SdkBridge
import app.providers.HomeScreenConfig
import com.qualeren.sdk.Vibe
import keyboard.theme.ThemesRepository
import news.NewsSource
import io.reactivex.rxjava3.core.Single

internal class HomeRepositoryImpl(
    private val newsRepository: NewsSource,
    private val mochaSdk: SdkBridge,
    private val appThemesRepo: ThemesRepository,
    private val homeScreenConfig: HomeScreenConfig,
) : Repository {

    override fun fetchNews(): Single<List<Repository.NewsItem>> = newsRepository.client.getNews(null)
        .map { newsRepository.toNewsList(it) }
        .map { news ->
            news.map {
                Repository.NewsItem(
                    created = it.created,
                    text = it.text,
                    imageUrl = it.imageUrl,
                    url = it.url
                )
            }
        }


    override fun fetchBanners(): Single<List<Repository.Banner>> {
        // The loaders block on their sources, so the work is deferred until subscription and runs
        // on whatever scheduler the caller picks.
        return Single.fromCallable {
            // Each loader is wrapped separately and nulls are dropped, so the list keeps only the
            // banners that loaded, in news, themes, stickers, shop order, and may be empty.
            listOfNotNull(
                safeInvoke(::loadNewsBanner),
                safeInvoke(::loadThemesBanner),
                safeInvoke(::loadStickersBanner),
                safeInvoke(::loadShopBanner)
            )
        }
    }



    override fun fetchShopItems(): Single<List<Repository.ShopItem>> {
        return Single.just(emptyList())
    }

    private fun loadStickersBanner(): Repository.Banner.Stickers? {
        val sdk = mochaSdk
        // Only packs with a non-blank featured image qualify; the first such pack in search order
        // wins, and with none the banner is omitted.
        val stickersPack = sdk.searchPacks(
            Vibe.Type.STICKER,
            ""
        ).firstOrNull { pack -> !pack.getFeaturedImageUrl().isNullOrBlank() }

        return stickersPack?.let { pack ->
            Repository.Banner.Stickers(
                imageUrl = pack.getFeaturedImageUrl().orEmpty(),
                packId = pack.getId()
            )
        }
    }

    private fun loadThemesBanner(): Repository.Banner.Themes? {
        // The highest-ranked featured theme is chosen; an empty list gives no themes banner.
        return appThemesRepo.observeDownloadableThemes().blockingGet().maxByOrNull {
            it.sortOrder
        }?.let {
            Repository.Banner.Themes(
                imageUrl = it.imageUrl,
                themeId = it.id
            )
        }
    }

    private fun loadShopBanner(): Repository.Banner.WebLink? {
        return null
    }

    private fun loadNewsBanner(): Repository.Banner.WebLink? {
        return newsRepository.observeNews().blockingGet()?.value?.let { item ->
            Repository.Banner.WebLink(
                imageUrl = item.imageUrl,
                link = item.url
            )
        }
    }

    // Any failure while loading a single banner yields null instead of failing the whole list.
    fun <T> safeInvoke(block: () -> T): T? = try {
        // Throwable is caught, so errors as well as exceptions turn into a missing banner.
        block()
    } catch (th: Throwable) {
        null
    }
}
