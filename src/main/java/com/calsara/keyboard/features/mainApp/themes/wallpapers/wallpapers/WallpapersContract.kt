/*
 * Defines the abstract Moxy presenter for the wallpaper screen, whose one required operation opens
 * a chosen wallpaper.
 */
package com.calsara.keyboard.features.mainApp.themes.wallpapers.wallpapers

import app.wallpapers.Wallpaper
import app.wallpapers.WallpapersView

import moxy.MvpPresenter

class WallpapersContract {

    abstract class Presenter : MvpPresenter<WallpapersView>() {
        abstract fun showWallpaper(wallpaper: Wallpaper)
    }
}
