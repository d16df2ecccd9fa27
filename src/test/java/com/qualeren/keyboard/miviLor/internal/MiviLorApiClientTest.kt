/*
 * Runs MiviLorApiClient against a SocialFeedServer that holds one YouTube item and one Twitter
 * item. It checks that a YouTube query asks only for that source and returns only its item. The
 * client's base URL is read from a system property that is set to the server's URL for campaign c1
 * and cleared in finally, so other tests keep their default. The server is closed by use when the
 * block ends.
 */
package com.qualeren.keyboard.miviLor.internal

import android.app.Application
import app.connectivity.ConnectivityState
import app.keyboard.support.NetworkConnectivityInterceptor
import app.keyboard.ui.MochaCampaignId
import com.qualeren.keyboard.miviLor.SocialPlatform
import io.reactivex.rxjava3.core.Observable
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import servers.SocialFeedServer

// The social hub's feed client against the local feed server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiviLorApiClientTest {

    /**
     * Always connected, with a state stream that never emits.
     */
    private val online = object : ConnectivityState {
        override fun isConnected() = true
        override fun observeState(): Observable<ConnectivityState.State> = Observable.never()
    }

    @Test
    fun videoFeedAsksForItsPlatformAndGetsOnlyItsItems() {
        SocialFeedServer().use { server ->
            server.put("youtube", """{"type":"youtube","created":"2024-05-01T10:00:00.000+0000","url":"https://video.example/1","id":"v1","title":"Clip"}""")
            server.put("twitter", """{"type":"twitter","created":"2024-05-01T11:00:00.000+0000","url":"https://post.example/2","text":"Hello"}""")
            System.setProperty("calsara.url.social", server.baseUrl("c1"))
            try {
                val builder = MiviLorApiClient.SourceQueryBuilder(
                    NetworkConnectivityInterceptor(online), HttpLoggingInterceptor(), MochaCampaignId("c1"),
                )
                // blockingGet waits on this thread for the fetched items.
                val items = builder.build().fetchItems(builder.toSourceQuery(setOf(SocialPlatform.YOUTUBE))).blockingGet()

                assertEquals(listOf("v1"), items.map { it.youtubeId })
                // There must be exactly one request, and its path ends in the campaign c1 with
                // sources=v, the code the query gives YouTube.
                assertTrue(server.requests().single().endsWith("/include/r/c1/?sources=v"))
            } finally {
                System.clearProperty("calsara.url.social")
            }
        }
    }
}
