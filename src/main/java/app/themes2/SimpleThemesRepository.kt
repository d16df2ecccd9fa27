/*
 * Serves keyboard themes from one built-in list, passed through a replaceable filter, plus themes
 * from a downloadable repository. It keeps the chosen theme id and the bordered flag in named
 * preferences. The built-in list is computed lazily on first use, so a filter must be set before
 * any theme is read for it to take effect. Selecting a theme stores its id, raises the global
 * themeChanged flag and calls the registered listeners.
 */
package app.themes2

import android.content.Context
import android.content.SharedPreferences
import app.keyboard.support.PreferencesHelper
import app.rx.DownloadCallable
import app.themes.DownloadableThemesRepository
import javax.inject.Provider
import keyboard.theme.ComponentRegistry
import keyboard.theme.DownloadableTheme
import keyboard.theme.KeyboardTheme
import keyboard.theme.KeyboardThemeResources
import keyboard.theme.Theme
import keyboard.theme.ThemesRepository

class SimpleThemesRepository(
    context: Context,
    downloadableThemesRepo: DownloadableThemesRepository,
    themesExtensions: Provider<ComponentRegistry>
) : ThemesRepository {
  private val themesExtensions: Provider<ComponentRegistry>
  private val downloadableThemesRepo: DownloadableThemesRepository
  private val themesLazy: Lazy<List<KeyboardTheme>>
  private val prefs: SharedPreferences
  private var filter: (List<KeyboardTheme>) -> List<KeyboardTheme> = { it }
  private val listeners = mutableListOf<() -> Unit>()

  init {
    this.downloadableThemesRepo = downloadableThemesRepo
    this.themesExtensions = themesExtensions
    this.prefs = PreferencesHelper.getNamedPreferencesDefault(context, "SimpleAppThemesRepo")
    // The filter result must not be empty. If it is, the exception reaches the caller, and because
    // lazy stays uninitialized after a throw, it is thrown again on each later read.
    themesLazy = lazy {
      val themes = filter.invoke(DEFAULT_THEMES)
      if (themes.isEmpty()) {
        throw IllegalStateException("Predefined themes cannot be empty")
      }
      themes
    }
  }

  override fun observeThemes(): eg.r_2<List<KeyboardTheme>> {
    return eg.r_2.f<List<KeyboardTheme>>(this.themesLazy.value)
  }

  override fun setThemeFilter(
    filterCallback: (List<KeyboardTheme>) -> List<KeyboardTheme>
  ) {
    this.filter = filterCallback
  }

  override fun selectTheme(theme: KeyboardTheme) {
    this.prefs.edit().putString("id", theme.id).apply()
    this.themesExtensions.get()
    ComponentRegistry.themeChanged = true
    notifyListeners()
  }

  private fun notifyListeners() {
    // Listeners run synchronously on the calling thread, in the order they were added.
    this.listeners.forEach { it() }
  }

  /**
   * Falls back to the first built-in theme when no id is stored, or when the stored id matches
   * neither a built-in nor a downloaded theme. An id found only among downloads resolves through
   * the downloadable repository.
   */
  override fun getCurrentTheme(): KeyboardTheme {
    val themes = this.themesLazy.value
    val currentId = this.prefs.getString("id", null)
      ?: return themes.first()

    var theme = themes.firstOrNull { it.id == currentId }

    if (theme == null && this.downloadableThemesRepo.downloadedIds().contains(currentId)) {
      theme = this.downloadableThemesRepo.getTheme(currentId)
    }

    return theme ?: themes.first()
  }

  override fun isBordered(): Boolean {
    // Borders need both global support and the stored flag, which defaults to true.
    return ComponentRegistry.supportsBorders && this.prefs.getBoolean("bordered", true)
  }

  override fun setBordered(bordered: Boolean) {
    this.prefs.edit().putBoolean("bordered", bordered).apply()
  }

  override fun getCurrentStyles(): KeyboardThemeResources {
    return getCurrentTheme().styles
  }

  override fun observeThemeStatuses(): eg.r_2<List<Theme>> {
    // The offered themes that no downloaded theme has the id of.
    return downloadableThemesRepo.themes.g<List<Theme>> { themes ->
      val installedIds = downloadableThemesRepo.getDownloadedThemes().map { it.id }.toSet()
      themes.filter { it.id !in installedIds }
    }
  }

  override fun observeDownloadableThemes(): eg.r_2<List<DownloadableTheme>> {
    return downloadableThemesRepo.themes
  }

  override fun downloadTheme(theme: DownloadableTheme): eg.l_2<Float> {
    // The callable gets the repository plus the theme's id, URL and checksum, and the result is a
    // Float stream.
    return qg.b_2(DownloadCallable(downloadableThemesRepo, theme.id, theme.url, theme.checksum))
  }

  override fun observeCachedThemes(): eg.r_2<List<KeyboardTheme>> {
    // The downloaded list is read once, at the moment this is called.
    return rg.h_2(this.downloadableThemesRepo.getDownloadedThemes())
  }

  /**
   * In the last fallback, first throws NoSuchElementException when no offered theme has this id
   * either.
   */
  override fun observeTheme(themeId: String): eg.r_2<Theme> {
    // A built-in theme first, then a downloaded one, else the theme still to download.
    return observeThemes().e { themes ->
      (themes.firstOrNull { it.id == themeId }
        ?: downloadableThemesRepo.getDownloadedThemes().firstOrNull { it.id == themeId })
        ?.let { eg.r_2.f<Theme>(it) }
        ?: observeThemeStatuses().g { statuses -> statuses.first { it.id == themeId } }
    }
  }

  override fun addListener(listener: () -> Unit) {
    this.listeners.add(listener)
  }

  override fun removeListener(listener: () -> Unit) {
    // Removal matches by equality, so callers must pass the same lambda instance they added.
    this.listeners.remove(listener)
  }

  companion object {
    @Deprecated("")
    private val DEFAULT_THEMES: List<KeyboardTheme> = listOf(DefaultThemes.DEFAULT_THEME)
  }
}
