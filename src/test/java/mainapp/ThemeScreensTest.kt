/*
 * Drives the theme screens' presenters against test doubles and Robolectric's services, and checks
 * what reaches their views, the started service intents and the theme storage. Each gallery test
 * builds a ThemePresenterImpl through gallery(), which also wires the shared recording view and a
 * new disposable container. The storage test serves a zipped theme from a local FileServer,
 * installs it by URL and hash, then reads it back through a second repository over the same
 * storage.
 */
package mainapp

import android.app.Application
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import org.robolectric.RuntimeEnvironment
import app.download.ThemeDownloadStateAction
import app.download.ThemeItem
import app.download.ThemeListEntry
import app.download.ThemePresenterImpl
import app.download.ThemeProgressReceiver
import app.download.ThemeView
import app.download.ThemesObserver
import app.keyboard.support.SdkBridge
import app.resources.Resource
import app.themes.DownloadableThemesRepository
import app.themes.ThemeStorage
import com.qualeren.keyboard.framework.settings.internal.themes.ThemeDownloadService
import io.reactivex.rxjava3.disposables.CompositeDisposable
import keyboard.theme.DownloadableTheme
import keyboard.theme.DrawableFactory
import keyboard.theme.DrawableRef
import keyboard.theme.Theme
import mivilor.ui.ThemePickerPresenter
import mivilor.ui.ThemePickerView
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servers.FileServer

// The themes gallery, the download service's statuses, the picker, and the downloaded themes' storage.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThemeScreensTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The downloadable theme of the gallery tests; this same instance is expected back as the
     * started service's "theme" extra.
     */
    private val night = DownloadableTheme("night", "Night", "http://127.0.0.1/night.zip", "00", "http://127.0.0.1/night.png", 1, 0L)
    /**
     * Filled only by showPicker, so it holds exactly the items that opened the picker, in click
     * order.
     */
    private val picked = mutableListOf<ThemeItem>()
    private val view = object : ThemeView {
        override fun showDownloadableThemesFailedError() {}
        override fun showPicker(entry: ThemeItem) { picked += entry }
        override fun setData(items: List<ThemeListEntry>) {}
    }

    private fun gallery(themes: Themes) = ThemePresenterImpl(
        context, themes, Trampoline, Tracker(), ThemesObserver(), errorReporter(context), NoSync,
    ).apply {
        // Both are set after construction and before any click; the receiver test dereferences
        // disposables with !!, which holds only because it is assigned here.
        disposables = CompositeDisposable()
        view = this@ThemeScreensTest.view
    }

    @Test
    fun tappingADownloadableThemeDownloadsItAndAnInstalledOneOpensThePicker() {
        val presenter = gallery(Themes(downloadable = listOf(night)))
        // The destructuring takes the first item as light (the current theme) and the second as
        // nightItem, so the positions 0 and 1 passed to onThemeClicked match them.
        val (light, nightItem) = presenter.toItems(listOf(presenter.themeRepository.getCurrentTheme(), night))

        // A theme that is not installed must start the download service with the theme as a
        // serializable extra and mark its item as downloading at progress 0.
        presenter.onThemeClicked(nightItem, 1)
        assertEquals(night, shadowOf(context).nextStartedService.getSerializableExtra("theme"))
        assertEquals(ThemeItem.ThemeItemState.Downloading(0f), nightItem.state)

        // The current theme is installed, so its click must only open the picker: picked then
        // holds light alone.
        presenter.onThemeClicked(light, 0)
        assertEquals(listOf(light), picked)
    }

    @Test
    fun downloadServiceProgressReachesTheThemeItem() {
        val presenter = gallery(Themes(downloadable = listOf(night)))
        val item = presenter.toItems(listOf(night)).single()
        // The status names the theme by the id "night"; the item is put in the presenter's list so
        // that the received status has an item to reach.
        presenter.itemList += item

        // The receiver is given the intent as the download service would broadcast it, with the
        // status under the "progress" extra.
        ThemeProgressReceiver(ThemeDownloadStateAction(presenter, presenter.disposables!!)).onReceive(
            context, Intent("ThemeDownloadService.status").putExtra("progress", ThemeDownloadService.DownloadStatus.Downloading(0.5f, "night")),
        )

        // Half the download, 0.5f, must arrive unchanged as the item's progress.
        assertEquals(ThemeItem.ThemeItemState.Downloading(0.5f), item.state)
    }

    @Test
    fun pickerAppliesThePreviewedThemeWithItsBorders() {
        val dark = theme("dark")
        val themes = Themes(listOf(theme("light"), dark))
        var closed = false
        val pickerView = object : ThemePickerView {
            override val isBorderSwitched = true
            override fun setButtonEnabled(enabled: Boolean) {}
            override fun close() { closed = true }
            override fun setPreviewImage(drawable: Drawable?) {}
            override fun setBorderSwitched(borderSwitched: Boolean) {}
            override fun recreateActivity() {}
        }
        val presenter = ThemePickerPresenter(
            object : DrawableFactory { override fun createDrawable(theme: Theme, ref: DrawableRef?): Drawable? = null },
            Trampoline, errorReporter(context), themes, Tracker(), ThemesObserver(),
        )
        // The picker is pointed at "dark" with borders forced on before it is initialized with its
        // view; applying must then make dark current, turn borders on and close the view.
        presenter.themeId = "dark"
        presenter.borderSwitchedOverride = true
        presenter.initialize(pickerView)

        presenter.applyTheme()

        assertEquals(dark, themes.current)
        assertTrue(themes.isBordered() && closed)
    }

    @Test
    fun downloadedThemeIsKeptAndItsColoursParsed() {
        // One style with one colour version for portrait; the expected parse is Color.RED with the
        // configuration list turned into a single Blank marker.
        val json = """{"id":"night","styles":{"kb_abc_active_text":{"versions":[{"version":"#FF0000","configurations":["ORIENTATION_PORTRAIT"]}]}}}"""
        // The archive holds a single entry, theme.json, with the JSON above.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("theme.json")); it.write(json.toByteArray()); it.closeEntry() }
        }.toByteArray()
        // SHA-256 of exactly the served bytes as lowercase hex, two digits per byte (a byte of -1
        // gives "ff"), 64 characters in all.
        val sha = MessageDigest.getInstance("SHA-256").digest(zip).joinToString("") { "%02x".format(it) }
        val server = FileServer()
        try {
            val url = server.put("/themes/night.zip", zip)
            val storage = ThemeStorage(context)
            // The completion callback is ignored; the assertions below expect the theme to be
            // installed once this call returns.
            DownloadableThemesRepository(context, storage, SdkBridge(context)).installTheme("night", url, sha) {}

            // A second repository over the same storage reads the theme back, so the result cannot
            // come from the installing repository's own state.
            val theme = DownloadableThemesRepository(context, storage, SdkBridge(context)).getDownloadedThemes().single()

            assertEquals("night", theme.id)
            assertEquals(
                listOf(Resource.Version(listOf<Resource>(Resource.Marker.Blank), Color.RED)),
                theme.styles.kb_abc_active_text.color!!.versions,
            )
        } finally {
            // Stops the server even when an assertion above fails.
            server.stop()
        }
    }
}
