package com.qualeren.sdk

import android.app.Application
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.qualeren.sdk.SdkTestEnvironment.offMain
import com.qualeren.sdk.SdkTestEnvironment.waitUntil
import com.qualeren.sdk.events.CustomEvent
import com.qualeren.sdk.events.internal.EventWorker
import com.qualeren.sdk.events.internal.data.EventStatus
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.SyncType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkEventsTest {
    @After
    fun stop() = SdkTestEnvironment.stop()

    @Test
    fun trackedEventsAreStoredAndPostedToTheServerByTheWorker() {
        SdkTestEnvironment.start()
        // The client config allows the custom event.
        offMain { DiComponents.sync.syncStoreFactoryProvider.get().createSync(SyncType.CONFIG, false) { false }.execute() }
        DiComponents.events.getSdk().trackEvent(CustomEvent.create("app.opened"))
        val dao = { offMain { DiComponents.events.eventStoreProvider.get().database.eventsDao() } }
        waitUntil { offMain { dao().getEventsByStatus(EventStatus.PENDING, Long.MAX_VALUE) }.any { it.name == "app.opened" } }

        WorkManager.getInstance(SdkTestEnvironment.context).enqueue(OneTimeWorkRequest.from(EventWorker::class.java))
        waitUntil { SdkTestEnvironment.events.events.any { it["e"] == "app.opened" } }
        val posted = SdkTestEnvironment.events.events.first { it["e"] == "app.opened" }
        assertEquals("campaign-1", posted["campaignId"])
        assertEquals("Android SDK", posted["utm_source"])
    }
}
