package com.qualeren.sdk.shop

import android.annotation.SuppressLint

import androidx.annotation.Keep
import androidx.lifecycle.LiveData

import com.qualeren.sdk.Product
import com.qualeren.sdk.ProductResults
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.SearchResult
import com.qualeren.sdk.internal.asyncWithCallback
import com.qualeren.sdk.internal.framework.data.Preferences
import com.qualeren.sdk.internal.framework.route.ProductClickRoute
import com.qualeren.sdk.internal.repository.search.ProductSearchRepository
import com.qualeren.sdk.internal.repository.search.RawSearchQuery
import com.qualeren.sdk.ml.MochaMlSdk
import coroutines.o_2
import io.reactivex.rxjava3.core.Scheduler
import og.d_2
import og.e_2
import og.f_2
import og.g_2
import og.n_2

import java.util.Objects

/**
 * The Mocha Shop SDK, which provides product recommendations based on the text typed by the user.
 */
@SuppressLint("CheckResult")
@Keep
public class MochaShopSdk internal constructor(
    preferences: Preferences,
    private val productRouter: ProductClickRoute
) {

    /**
     * Both preferences default to true when nothing is stored.
     */
    private val shopEnabledPreference = preferences.booleanPreference(PREFERENCE_SHOP_ENABLED, true)
    private val notificationsEnabledPreference = preferences.booleanPreference("shop_notifications_enabled", true)
    private var cachedResults: ProductResults? = null

    private val _recommendationsLiveData = o_2<ProductResults>()
    private val _shopEnabledLiveData = o_2<Boolean>()
    private val searchDelegate = ProductSearchRepository()
    private val changeListener: Preferences.PreferenceChangeListener
    private val queueProcessor = zg.b_2<String>()

    init {
        changeListener = object : Preferences.PreferenceChangeListener {
            override fun onPreferenceChanged(key: String) {
                // Only the shop-enabled key is forwarded; other preference changes do not touch
                // the live data.
                if (key == PREFERENCE_SHOP_ENABLED) {
                    _shopEnabledLiveData.i(shopEnabled())
                }
            }
        }
        // Registering in init means the live data follows changes from the moment the SDK is
        // constructed.
        preferences.listeners.add(changeListener)

        // Each queued category is searched for products and the results are published
        val observeScheduler: Scheduler = ah.a_2.b
        Objects.requireNonNull(observeScheduler, "scheduler is null")
        io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(1, "bufferSize")
        // Categories queued by update are each turned into a search by searchByCategory, and every
        // result is handed to handleSearchResults.
        val searches: eg.f_2<SearchResultsHolder> = n_2(
            e_2(
                f_2(g_2(queueProcessor), observeScheduler, false, 1),
                { category: String -> searchByCategory(category) }
            ),
            fg.a_2.a(),
            true
        )
        // Errors from the pipeline go to the error handler instead of reaching callers of update.
        searches.d(
            ug.c_2(
                { results: SearchResultsHolder -> handleSearchResults(results) },
                { error: Throwable -> ok.a_2.a(error) },
                kg.a_2.c,
                d_2.INSTANCE
            )
        )
    }

    internal companion object {
        private const val PREFERENCE_SHOP_ENABLED = "shop_enabled"

        /** The search of the shop pipeline, for its Java map function. */
        @JvmStatic
        @JvmName("searchByCategory")
        internal fun searchByCategory(sdk: MochaShopSdk, category: String): SearchResultsHolder = sdk.searchByCategory(category)

        /** The consumer of the shop pipeline, for its Java subscriber. */
        @JvmStatic
        @JvmName("handleResults")
        internal fun handleResults(sdk: MochaShopSdk, results: SearchResultsHolder) = sdk.handleSearchResults(results)
    }

    /**
     * Returns whether the shop feature is enabled.
     */
    public fun shopEnabled(): Boolean = shopEnabledPreference.get() ?: true

    /**
     * Returns a LiveData that reports whether the shop feature is enabled.
     */
    public fun shopEnabledLiveData(): LiveData<Boolean> = _shopEnabledLiveData

    /**
     * Sets whether the shop feature is enabled.
     */
    public fun shopEnabled(shopEnabled: Boolean) {
        shopEnabledPreference.set(shopEnabled)
    }

    /**
     * Returns whether notifications are enabled.
     */
    public fun notificationsEnabled(): Boolean = notificationsEnabledPreference.get() ?: true

    /**
     * Sets whether notifications are enabled.
     */
    public fun notificationsEnabled(notificationsEnabled: Boolean) {
        notificationsEnabledPreference.set(notificationsEnabled)
    }

    /**
     * The last product recommendations.
     *
     * To be notified when the recommendations change, use [recommendationsLiveData].
     */
    public fun recommendations(): ProductResults? = cachedResults

    /**
     * Retrieves a LiveData object that contains the product recommendations.
     */
    public fun recommendationsLiveData(): LiveData<ProductResults> {
        return _recommendationsLiveData
    }

    /**
     * Notifies the shop SDK that the given product was clicked in the keyboard. The SDK
     * passes the product on to the product router.
     *
     * @param product The product on which the user clicked.
     */
    public fun clickProduct(product: Product) {
        // Proceed only when we can find the given product in cached recommendations.
        cachedResults?.takeIf { it.products.contains(product) } ?: return

        // Positive feedback is sent off the calling thread with no callback, so clickProduct
        // returns without waiting for it.
        asyncWithCallback({
            MochaMlSdk.TextTrendsAnalyzer.provideFeedbackOnLastCategory(true)
        }, null)

        // No list position is known here, so -1 is passed to the router.
        val position = -1

        productRouter.onProductClick(product, position)
    }

    /**
     * Notifies the shop SDK that the most recent text might be interesting for shop
     * recommendations and therefore should be processed.
     *
     * @param text The text the user typed, which the SDK processes to display recommendations.
     */
    public fun update(text: String) {
        // Unlike shopEnabled(), this checks for an explicit true, so a null stored value sends
        // nothing.
        if (shopEnabledPreference.get() == true) {
            asyncWithCallback({
                // When no trending category is detected, nothing is queued and the recommendations
                // stay as they were.
                MochaMlSdk.TextTrendsAnalyzer.detectTrendingCategory(text)
                    ?.let { queueProcessor.e(it) }
            }, null)
        }
    }

    private fun handleSearchResults(
        results: SearchResultsHolder
    ) {
        // A null result list becomes an empty list, so observers still get a value; every result
        // is cast to Product.
        val productResults = ProductResults(products = results.results?.map { it as Product } ?: emptyList())
        // The cache is set before posting, so recommendations() already returns what observers
        // receive.
        cachedResults = productResults
        _recommendationsLiveData.i(productResults)
    }

    private fun searchByCategory(
        conversationCategory: String
    ): SearchResultsHolder {
        // The same key is passed as both the context keyword and the only document; the detected
        // category goes in as an extra keyword.
        val categoryProductFts = setOf("_social_commerce_product")

        return SearchResultsHolder(
            results = searchDelegate.search(
                RawSearchQuery(
                    text = "_social_commerce_product",
                    terms = categoryProductFts,
                    searchChannel = SearchChannel.shopSdkChannel,
                    searchBrands = false,
                    searchProducts = true,
                    searchSuggestions = false,
                    searchVibes = null,
                    searchCategories = setOf(conversationCategory)
                )
            )
        )
    }

    /**
     * Wraps a possibly null result list so a single object passes through the search stream.
     */
    internal class SearchResultsHolder(
        val results: List<SearchResult>?
    )
}
