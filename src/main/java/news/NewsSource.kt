/*
 * Calls fetchNews(1) on NewsApiClient and copies the first returned item, if there is one, into a
 * NewsItem wrapped in Optional. An empty list yields an Optional holding null.
 */
package news

import app.keyboard.support.Optional
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient
import io.reactivex.rxjava3.core.Single as Task

class NewsSource(val client: NewsApiClient) {

    data class NewsItem(
        val created: String?,
        val text: String?,
        val imageUrl: String?,
        val url: String,
    )

    fun observeNews(): Task<Optional<NewsItem?>> =
        client.fetchNews(1).map { Optional(it.firstOrNull()?.let(::toNewsItem)) }

    fun toNewsItem(item: NewsApiClient.Item): NewsItem =
        NewsItem(item.created, item.text, item.imageUrl, item.url)
}
