/*
 * Runs the SDK end to end through SdkTestEnvironment. The first sync must fill mocha.db and report
 * its status. A later vibes sync, run by hand, must announce its new sticker on
 * newContentLiveData. Each test starts the environment itself and stop runs after each one, so
 * nothing carries into the next test.
 */
package com.qualeren.sdk

import android.app.Application
import com.qualeren.sdk.SdkTestEnvironment.database
import com.qualeren.sdk.SdkTestEnvironment.offMain
import com.qualeren.sdk.SdkTestEnvironment.waitUntil
import com.qualeren.sdk.content.ContentNotification
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.SyncType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkSyncTest {
    @After
    fun stop() = SdkTestEnvironment.stop()

    /**
     * Two brand records as the sync serves them; only b1 has keywords, and the count of 2 checked
     * below shows that both load.
     */
    private val brands = listOf(
        """{"uid": "b1", "type": "web", "title": "Nike", "shortName": "Nike", "link": "https://nike.example/", "rank": 1, "keywords": ["shoes"]}""",
        """{"uid": "b2", "type": "web", "title": "Adidas", "shortName": "Adidas", "link": "https://adidas.example/", "rank": 2}""",
    )

    @Test
    fun syncFromTheStartFillsMochaDbAndReportsItsStatus() {
        SdkTestEnvironment.start {
            // Put before MochaSdk.start, so the first sync that the start sets off already finds
            // them.
            putData("brands/campaign-1", "brands-1", brands)
            putData("banners/campaign-1", "banners-1", listOf("""{"uid": "n1", "created_at": 5, "name": "Sale", "imageUrl": "https://img.example/n1.png", "link": "https://shop.example/"}"""))
        }
        val statuses = mutableListOf<SyncStatus>()
        // observeForever keeps every posted status, so the wait below passes on any one of them,
        // not only the latest.
        MochaSdk.syncStatusLiveData().observeForever { statuses += it }

        waitUntil { database { it.brandDao().count() } == 2 && database { it.bannerDao().count() } == 1 }
        // The item count and a non-zero synced value must hold on the same status.
        waitUntil { statuses.any { it.brands.items == 2 && it.brands.synced > 0 } }
        assertEquals(listOf("Sale"), offMain { MochaSdk.Banners().getAllBanners() }.map { it.name })
    }

    @Test
    fun newVibesOfALaterSyncReachNewContentLiveData() {
        SdkTestEnvironment.start()
        val notifications = mutableListOf<ContentNotification>()
        val content = DiComponents.contentComponent!!.sdkProvider.get()
        content.newContentLiveData.observeForever { notifications += it }
        // The content SDK subscribes to the notifications on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        val vibe = """{"uid": "v1", "type": "sticker", "created_at": 1, "name": "Cat", "rank": 1, "categories": ["pets#!"]}"""
        // Put after start, so only the syncs run below can bring this record.
        SdkTestEnvironment.sync.putData("vibes/campaign-1", "vibes-2", listOf(vibe))

        // A vibes sync after the first one (initial-sync false) announces what it brought.
        offMain { DiComponents.sync.syncStoreFactoryProvider.get().createSync(SyncType.CONFIG, false) { false }.execute() }
        // Each execute blocks its offMain call, so the vibes sync starts only once the config sync
        // has finished.
        offMain { DiComponents.sync.syncStoreFactoryProvider.get().createSync(SyncType.VIBES, false) { false }.execute() }
        waitUntil { notifications.isNotEmpty() }
        // single() also fails the test if more than one notification arrived.
        assertEquals(setOf(Vibe.Type.STICKER), notifications.single().contentTypes)
        assertTrue(offMain { MochaSdk.Vibes().getVibes(Vibe.Type.STICKER, null, null) }.any { it.id == "v1" })
    }
}
