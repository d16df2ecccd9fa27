package ui

/**
 * The wallpaper set dialog view.
 */
interface WallpaperSetView {

  /** Shows a loading view. */
  fun showSettingWallpaper()

  /** Shows the done view. */
  fun showDone()

  /** Closes the dialog. */
  fun close()
}
