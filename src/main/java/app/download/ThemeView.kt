/*
 * Display contract the presenter drives: rows, picker, failure error.
 */
package app.download

interface ThemeView {
    fun showDownloadableThemesFailedError()
    fun showPicker(entry: ThemeItem)
    fun setData(items: List<ThemeListEntry>)
}
