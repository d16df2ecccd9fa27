/*
 * Keeps the picked theme and a border flag for one attached picker view, and logs analytics for
 * each step. setTheme must run before attachView, setBordered, getPreviewDrawable or applyTheme,
 * since theme is lateinit and all of them read it. attachView syncs the switch, preview and apply
 * button, and setBordered updates the same three. applyTheme saves the theme and the border flag
 * to ThemesRepository and then hides the view.
 */
package app.themepicker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.analytics2.AnalyticsTracker
import keyboard.theme.DrawableFactory
import keyboard.theme.KeyboardTheme
import keyboard.theme.ThemesRepository

/**
 * Handles rendering previews for the theme previews, and keeping track of the selected theme.
 */
public class ThemePickerPresenterImpl(
  private val drawableFactory: DrawableFactory,
  private val themesRepo: ThemesRepository,
  private val analytics: AnalyticsTracker,
) : ThemePickerPresenter {

  private var view: ThemePickerView? = null
  private var bordered: Boolean = true

  /**
   * Turned off while attachView pushes the initial switch state, so any setBordered call arriving
   * in that window is not logged as a tap.
   */
  private var trackChanges: Boolean = true

  private lateinit var theme: KeyboardTheme

  override fun detachView() {
    view = null
  }

  override fun attachView(view: ThemePickerView) {
    val screen = currentScreen
    analytics.trackEvent(AnalyticsEvent("ui_screen_shown").apply {
      putString("name", screen.name)
      if (screen.type != null) {
        putString("type", screen.type!!)
      }
    })
    this.view = view

    trackChanges = false
    // Only the already applied theme reuses the saved setting: if A is current with borders off,
    // reopening A shows off, while picking B shows on.
    bordered = if (theme == themesRepo.getCurrentTheme()) {
      themesRepo.isBordered()
    } else {
      true
    }
    this.view?.setSwitchChecked(bordered)

    trackChanges = true
    view.setPreviewDrawable(getPreviewDrawable())
    updateApplyState()
  }

  override fun setTheme(theme: KeyboardTheme) {
    this.theme = theme
  }

  override fun applyTheme() {
    val screen = currentScreen
    analytics.trackEvent(AnalyticsEvent("ui_button_tapped").apply {
      putString("name", "apply")
      putString("screen_name", screen.name)
      if (screen.type != null) {
        putString("screen_type", screen.type!!)
      }
    })
    themesRepo.selectTheme(theme)
    themesRepo.setBordered(bordered)
    view?.hide()
  }

  override fun setBordered(bordered: Boolean) {
    if (trackChanges) {
      val buttonName = if (bordered) "show_borders" else "hide_borders"
      val screen = currentScreen
      analytics.trackEvent(AnalyticsEvent("ui_button_tapped").apply {
        putString("name", buttonName)
        putString("screen_name", screen.name)
        if (screen.type != null) {
          putString("screen_type", screen.type!!)
        }
      })
    }

    // With no view attached the flag isn't stored, though the tap above was still logged.
    val view = view ?: return
    this.bordered = bordered
    view.setSwitchChecked(bordered)
    view.setPreviewDrawable(getPreviewDrawable())
    updateApplyState()
  }

  override fun getPreviewDrawable(): Drawable {
    val drawable = if (bordered) theme.borderedPreviewImage else theme.previewImage
    // A null result from the factory gives a transparent drawable instead.
    return drawableFactory.createDrawable(theme, drawable) ?: ColorDrawable(Color.TRANSPARENT)
  }

  override val isBordered: Boolean
    get() = bordered

  /**
   * Enable or disable apply button.
   */
  private fun updateApplyState() {
    val view = view ?: return
    // Apply is enabled when anything differs from what is saved: same theme, saved bordered true,
    // local false gives enabled; both equal gives disabled.
    val enabled = themesRepo.getCurrentTheme() != theme || themesRepo.isBordered() != bordered
    view.setButtonEnabled(enabled)
  }

  /**
   * @return the [AnalyticsScreen] of the theme picker for the selected theme.
   */
  private val currentScreen: AnalyticsScreen
    get() {
      return AnalyticsScreen(AnalyticsScreen.theme.name, theme.id)
    }
}
