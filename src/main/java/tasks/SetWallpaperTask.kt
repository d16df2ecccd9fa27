/*
 * Meant for an executor: call() downloads the image synchronously, decodes it, and hands it to the
 * presenter's WallpaperManager with flags chosen from the target.
 */
package tasks

import android.app.WallpaperManager
import android.graphics.BitmapFactory
import java.io.IOException
import java.net.URL
import java.util.concurrent.Callable
import ui.WallpaperSetPresenter
import ui.WallpaperSetPresenter.WallpaperTarget

/**
 * Downloads the presenter's wallpaper and sets it on the home screen, the lock screen or both.
 */
class SetWallpaperTask(
    private val presenter: WallpaperSetPresenter,
    private val target: WallpaperTarget,
) : Callable<Unit> {
    override fun call() {
        // decodeStream returns null for data it cannot decode, which becomes an IOException naming
        // the URL; use closes the stream either way.
        val bitmap = URL(presenter.wallpaperUrl).openStream().use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Not an image: ${presenter.wallpaperUrl}")
        val which = when (target) {
            WallpaperTarget.Home -> WallpaperManager.FLAG_SYSTEM
            WallpaperTarget.Lock -> WallpaperManager.FLAG_LOCK
            // Both ORs the two flags, so a single setBitmap call covers home and lock.
            WallpaperTarget.Both -> WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK
        }
        // A null crop hint uses the whole bitmap, and true allows the system to back it up.
        presenter.wallpaperManager.setBitmap(bitmap, null, true, which)
    }
}
