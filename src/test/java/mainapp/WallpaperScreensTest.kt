/*
 * Checks the wallpaper list, preview and set-dialog presenters against recording views, with test
 * doubles for scheduling, connectivity and error reporting. The list test feeds one vibe and
 * expects one Wallpaper shown. The preview test expects two view calls in a fixed order. The two
 * set-dialog tests serve, or fail to serve, a PNG from a local FileServer and then inspect the
 * home-screen bitmap that Robolectric's WallpaperManager shadow holds.
 */
package mainapp

import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import app.wallpapers.Wallpaper
import app.wallpapers.WallpapersView
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper.WallpaperPresenter
import com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers.WallpapersPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import screens.WallpaperView
import servers.FileServer
import ui.WallpaperSetPresenter
import ui.WallpaperSetView

// The wallpapers of the Themes tab: the list, the preview and setting one.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WallpaperScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun listShowsTheWallpaperVibes() {
        val shown = mutableListOf<List<Wallpaper>>()
        // Only showWallpapers records anything, so the test sees every list pushed to the view and
        // nothing of the other states.
        val view = object : WallpapersView {
            override fun showError() {}
            override fun showEmpty() {}
            override fun showContent() {}
            override fun openWallpaper(wallpaper: Wallpaper) {}
            override fun showWallpapers(wallpapers: List<Wallpaper>) { shown += wallpapers }
        }
        val presenter = WallpapersPresenter(Trampoline, Online, errorReporter(context), Vibes(vibes = listOf(vibe("sea", null))), NoSync)

        // Attaching the view is what loads and shows the list; single() also requires that it is
        // shown exactly once.
        presenter.attachView(view)

        // The expected Wallpaper carries the id, then the thumbnail and the full-size addresses.
        assertEquals(listOf(Wallpaper("sea", "http://127.0.0.1/sea.png", "http://127.0.0.1/sea-full.png")), shown.single())
    }

    @Test
    fun previewShowsTheWallpaperAndOpensTheSetDialog() {
        val calls = mutableListOf<String>()
        val view = object : WallpaperView {
            override fun setButtonEnabled(isEnabled: Boolean) {}
            override fun showThumbnail(url: String) { calls += "thumbnail $url" }
            override fun showError() { calls += "error" }
            override fun showPreview(wallpaperUrl: String) { calls += "preview $wallpaperUrl" }
        }
        val presenter = WallpaperPresenter(context, Online, errorReporter(context), Trampoline)
        // Set before the view is attached, so the presenter has an address when it starts showing.
        presenter.wallpaperUrl = "http://127.0.0.1/sea-full.png"

        presenter.attachView(view)
        presenter.showWallpaperPreview()

        // The thumbnail and the preview both use the full-size address, and the thumbnail must
        // come first; an "error" entry would break the equality.
        assertEquals(listOf("thumbnail http://127.0.0.1/sea-full.png", "preview http://127.0.0.1/sea-full.png"), calls)
    }

    @Test
    fun setDialogSetsTheHomeScreenWallpaper() {
        // A 4 by 4 ARGB image compressed to PNG, enough for the wallpaper manager to decode a
        // bitmap.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val server = FileServer()
        try {
            var done = false
            var closed = false
            val presenter = WallpaperSetPresenter(context, Trampoline, errorReporter(context))
            // The presenter needs its disposable container before apply runs.
            presenter.compositeDisposable = CompositeDisposable()
            // put returns the address under which the server serves these bytes.
            presenter.wallpaperUrl = server.put("/sea.png", png)
            presenter.view = object : WallpaperSetView {
                override fun showSettingWallpaper() {}
                override fun showDone() { done = true }
                override fun close() { closed = true }
            }

            presenter.apply(WallpaperSetPresenter.WallpaperTarget.Home)

            // Trampoline runs the close in line, three seconds after the wallpaper is set.
            assertTrue(done && closed)
            // The Home target must set the system wallpaper, the bitmap under FLAG_SYSTEM.
            assertNotNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        } finally {
            server.stop()
        }
    }

    @Test
    fun setDialogClosesWhenTheWallpaperCannotBeFetched() {
        val server = FileServer()
        try {
            var closed = false
            val presenter = WallpaperSetPresenter(context, Trampoline, errorReporter(context))
            presenter.compositeDisposable = CompositeDisposable()
            // The server has no file at this address, so the download fails.
            presenter.wallpaperUrl = server.url + "/missing.png"
            presenter.view = object : WallpaperSetView {
                override fun showSettingWallpaper() {}
                override fun showDone() {}
                override fun close() { closed = true }
            }

            presenter.apply(WallpaperSetPresenter.WallpaperTarget.Home)

            // A failed download must still close the dialog, and no system wallpaper may be set.
            assertTrue(closed)
            assertNull(shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM))
        } finally {
            server.stop()
        }
    }
}
