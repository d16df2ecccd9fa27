package com.qualeren.sdk

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualeren.sdk.SdkTestEnvironment.offMain
import com.qualeren.sdk.SdkTestEnvironment.waitUntil
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.search.MochaSearchWidget
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkSearchWidgetTest {
    @After
    fun stop() = SdkTestEnvironment.stop()

    @Test
    fun widgetShowsTheQuickLinksWhileNothingIsTyped() {
        SdkTestEnvironment.start {
            putObject("quicklinks/campaign-1", "ql-1", """[{"uid": "q1", "title": "Maps", "link": "https://maps.example/", "m": 2.0}]""")
        }
        val jobs = DiComponents.sync.syncStoreFactoryProvider.get()
        offMain { jobs.createSync(SyncType.CONFIG, false) { false }.execute() }
        offMain { jobs.createSync(SyncType.QUICK_LINKS, false) { false }.execute() }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val widget = MochaSearchWidget(activity)
        activity.setContentView(widget)
        val rows = (widget.getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView
        waitUntil { widget.visibility == View.VISIBLE && rows.adapter?.itemCount == 1 }
        assertEquals(1, rows.adapter?.itemCount)
    }

    @Test
    fun widgetStaysHiddenWhenTheSearchIsClearedWithNoQuickLinks() {
        SdkTestEnvironment.start()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val widget = MochaSearchWidget(activity)
        activity.setContentView(widget)
        shadowOf(Looper.getMainLooper()).idle()
        // A cleared search is an empty result list: nothing to show, not an empty "Results" header.
        MochaSdk.Search().clear()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, widget.visibility)
    }
}
