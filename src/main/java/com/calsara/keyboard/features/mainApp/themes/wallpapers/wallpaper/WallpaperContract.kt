/*
 * Abstract wallpaper screen presenter; wallpaperUrl must be set before anything reads it.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpaper

import screens.WallpaperView
import moxy.MvpPresenter

class WallpaperContract {
    abstract class Presenter : MvpPresenter<WallpaperView>() {
        lateinit var wallpaperUrl: String

        abstract fun showWallpaperPreview()
    }
}
