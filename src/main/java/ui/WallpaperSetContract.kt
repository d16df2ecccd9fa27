package ui

/**
 * The set-wallpaper dialog's presenter as the dialog is given it.
 */
interface WallpaperSetContract
