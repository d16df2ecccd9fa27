/*
 * Lets callers drive a themes screen through loading and refresh indicators, the item list,
 * selection and a download failure.
 */
package themes.button

import themes.ListItem
import themes.ThemeState

interface ThemesScreen {
    fun showProgress()
    fun hideProgress()
    fun showContent()
    fun setRefreshing(refreshing: Boolean)
    fun showItems(list: List<ListItem?>?)
    fun updateSelection(themeState: ThemeState?)
    fun setPresenter(presenter: ThemePresenter?)
    fun showDownloadableThemesFailedError()
}
