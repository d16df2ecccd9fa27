/*
 * Holds one optional theme-change callback, set and cleared by the presenter.
 */
package app.download

class ThemesObserver {
    var onThemesChanged: (() -> Unit)? = null
}
