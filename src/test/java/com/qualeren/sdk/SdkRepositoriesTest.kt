package com.qualeren.sdk

import android.app.Application
import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.SdkTestEnvironment.database
import com.qualeren.sdk.SdkTestEnvironment.offMain
import com.qualeren.sdk.SdkTestEnvironment.waitUntil
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.framework.data.SyncType
import com.qualeren.sdk.internal.framework.database.AdvertEntity
import com.qualeren.sdk.internal.framework.database.TriggerEntity
import com.qualeren.sdk.search.SearchStateReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkRepositoriesTest {
    @After
    fun stop() = SdkTestEnvironment.stop()

    private fun sync(vararg types: SyncType) {
        val jobs = DiComponents.sync.syncStoreFactoryProvider.get()
        for (type in types) offMain { jobs.createSync(type, true) { false }.execute() }
    }

    @Test
    fun quickLinksAndKeyboardThemesComeBackAsSynced() {
        SdkTestEnvironment.start {
            putObject("quicklinks/campaign-1", "ql-1", """[{"uid": "q1", "title": "Maps", "link": "https://maps.example/", "thumbnail": "https://img.example/q1.png", "m": 2.0}]""")
            putData("keyboardthemes/campaign-1", "themes-1", listOf("""{"uid": "k1", "sorted_order": 1, "created_at": 3, "name": "Night",
                "iconImageUrl": "https://img.example/i", "previewImageUrl": "https://img.example/p", "borderedPreviewImageUrl": "https://img.example/b",
                "themeUrl": "https://themes.example/k1.zip", "version": "1", "checksum": "abc"}"""))
        }
        sync(SyncType.CONFIG, SyncType.QUICK_LINKS, SyncType.KEYBOARD_THEMES)
        val quickLinks = MochaSdk.QuickLinks()
        var links: List<QuickLink>? = null
        quickLinks.quickLinksLiveData().observeForever { links = it }
        quickLinks.getQuickLinks()
        waitUntil { links?.isNotEmpty() == true }
        assertEquals("Maps", links!!.single().title)
        assertEquals(listOf("Night"), offMain { MochaSdk.KeyboardThemes().getAllKeyboardThemes(10) }.map { it.name })
    }

    @Test
    fun advertsOfActiveTriggersAreRecomputedWhenTheContextChanges() {
        SdkTestEnvironment.start()
        val now = LocalDateTime.now()
        database {
            it.advertDao().insert(listOf(AdvertEntity(0, "a1", "x1", "Shoes", null, null, null, null, "shop.example", "https://img.example/a1.png", 10, 10, "https://shop.example/a1")))
            it.triggerDao().insertSuggestions(listOf(TriggerEntity(0, "t1", "a1", now.minusHours(1), now.plusHours(1), 0, null, emptyArray())))
        }
        val adverts = (DiComponents.appComponent as RepositoryComponent).advertsRepository.get()
        var results: AdvertResults? = null
        adverts.advertResults.observeForever { results = it }
        // The repository sets itself up in the background, the location listener last; its subscription to the
        // context then runs on the main thread.
        waitUntil { runCatching { adverts.triggerConditionsState.locationListener != null }.getOrDefault(false) }
        shadowOf(Looper.getMainLooper()).idle()

        MochaSdk.Search().updateEditorInfo(EditorInfo().apply { packageName = "com.android.chrome" })
        waitUntil { results?.adverts?.isNotEmpty() == true }
        assertEquals("https://shop.example/a1", results!!.adverts.single().link)
    }

    @Test
    fun qaBroadcastWritesItsDumpAndTheAccessibilityReceiverStoresItsState() {
        SdkTestEnvironment.start()
        val context = SdkTestEnvironment.context
        context.sendBroadcast(Intent("com.qualeren.sdk.intent.action.DUMP_QUICKLINKS"))
        waitUntil { File(context.getExternalFilesDir(null), "quicklinks.json").exists() }
        assertEquals("[]", File(context.getExternalFilesDir(null), "quicklinks.json").readText())

        SearchStateReceiver().onReceive(context, Intent().putExtra("STATE", 32))
        assertTrue(DiComponents.framework.preferences().isTalkBackStateChanged.get() == true)
    }
}
