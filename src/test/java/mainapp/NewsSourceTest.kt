/*
 * Starts a local NewsFeedServer for campaign c1 with two posts, points the news API client at it
 * through the calsara.url.news system property, and reads one item through NewsSource. The
 * expected item is the later-dated post with its image, though it was added second. The finally
 * block clears the property and stops the server even when the assertion fails, so nothing is left
 * set for later tests.
 */
package mainapp

import app.connectivity.ConnectivityState
import app.keyboard.support.NetworkConnectivityInterceptor
import app.keyboard.ui.MochaCampaignId
import com.calsara.keyboard.features.mainApp.core.repository.NewsApiClient
import news.NewsSource
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.NewsFeedServer

// The news feed that the home tab and the content notifications read, from the local feed server.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsSourceTest {
    @Test
    fun newestPostOfTheCampaignIsTheNews() {
        val server = NewsFeedServer("c1")
        // The older post has no image.
        server.addPost("2024-05-01T10:00:00.000+0000", "Old", null, "https://news.example/1")
        server.addPost("2024-05-02T10:00:00.000+0000", "New", "https://news.example/2.png", "https://news.example/2")
        System.setProperty("calsara.url.news", server.url)
        try {
            // The client is built with the same campaign id, c1, that the server was started with.
            val client = NewsApiClient.ClientFactory(
                NetworkConnectivityInterceptor(Online as ConnectivityState), cj.a_2(HttpLoggingInterceptor()), MochaCampaignId("c1"),
            ).build()

            // blockingGet waits on the test thread; data holds the single news item.
            val news = NewsSource(client).observeNews().blockingGet().data

            assertEquals(NewsSource.NewsItem("2024-05-02T10:00:00.000+0000", "New", "https://news.example/2.png", "https://news.example/2"), news)
        } finally {
            System.clearProperty("calsara.url.news")
            server.stop()
        }
    }
}
