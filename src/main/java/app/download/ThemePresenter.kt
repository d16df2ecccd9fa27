/*
 * Theme screen presenter contract: attach/detach, selection refresh, picker flag, theme clicks.
 */
package app.download

interface ThemePresenter {
    fun detach()
    fun refreshSelection()
    fun setPickerShowing(isShowing: Boolean)
    fun onThemeClicked(
        entry: ThemeItem,
        trackingIndex: Int
    )

    fun attach(view: ThemeView)
}
