/*
 * Renders the theme picker popup and forwards its taps to the presenter. show builds a new
 * binding, registers for keyboard lifecycle, hands the theme to the presenter and attaches. The
 * presenter then calls back to set the switch, preview and apply button. hide undoes the
 * registration, hides all views through the controller and detaches. While shown, onStart closes
 * the picker, onStop restyles it and a configuration change rebuilds it from the presenter's
 * state.
 */
package app.themepicker

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import ne.ThemePickerBinding
import app.events.KeyboardLifecycleCallbacks
import app.events.KeyboardViewController
import app.events.LifecycleRegistry
import app.keyboard.ui.SwitchStyler
import app.themes.ClientFactory
import themes.ThemeState
import app.utils.KeyboardUtils
import com.calsara.wrc.keyboard.R
import keyboard.theme.ComponentRegistry
import keyboard.theme.KeyboardTheme
import screens.ClickHandler
import mivilor.ui.CheckedChangeListener

/**
 * Handles rendering the theme picker view.
 */
public class ThemePickerViewImpl(
  private val context: Context,
  private val viewsHandler: KeyboardViewController,
  private val lifecycleOwner: LifecycleRegistry,
  val presenter: ThemePickerPresenter,
  private val styles: ClientFactory,
) : ThemePickerView, KeyboardLifecycleCallbacks {

  private var visible: Boolean = false

  /**
   * Assigned by createBinding; the setters and onStop rely on show having run first.
   */
  private lateinit var binding: ThemePickerBinding

  // The card that holds the picker, in front of the dimmed container.
  private val ThemePickerBinding.popup: View get() = root.findViewById<View>(R.id.popup)!!

  override fun setButtonEnabled(enabled: Boolean) {
    // Both states swap background and text colour together, taking themed values and passing
    // bundled resource ids to getValue.
    with(binding.pickerButton) {
      setEnabled(enabled)
      if (enabled) {
        val primaryBackground = styles.resources().kb_cta_buttons_primary_background_shape
        val primaryText = styles.resources().kb_cta_buttons_primary_text
        setBackground(primaryBackground.getValue(R.drawable.mocha_kb_cta_buttons_primary_background_shape))
        setTextColor(primaryText.getValue(R.color.mocha_kb_cta_buttons_primary_text))
      } else {
        val disabledBackground = styles.resources().kb_cta_buttons_disabled_background_shape
        val disabledText = styles.resources().kb_cta_buttons_disabled_text
        setBackground(disabledBackground.getValue(R.drawable.mocha_kb_cta_buttons_disabled_background_shape))
        setTextColor(disabledText.getValue(R.color.mocha_kb_cta_buttons_disabled_text))
      }
    }
  }

  override fun hide() {
    visible = false
    // Registered for keyboard lifecycle only while shown (see show), so onStart hides a stale
    // picker and a configuration change rebuilds only a shown one.
    lifecycleOwner.unregister(this)
    viewsHandler.hideAll()
    // Detaching last means later presenter calls such as setBordered return early instead of
    // touching this view.
    presenter.detachView()
  }

  override fun onStart() {
    hide()
  }

  override fun setPreviewDrawable(drawable: Drawable?) {
    with(binding.pickerImage) {
      // A null drawable shows the skeleton loader shape in its place.
      if (drawable != null) {
        setImageDrawable(drawable)
      } else {
        val resource = styles.resources().kb_error_bar_skeleton_loader_shape
        setImageDrawable(resource.getValue(R.drawable.mocha_kb_error_bar_skeleton_loader_shape))
      }

      val params = layoutParams
      // Phones always use the fixed placeholder height; tablets let a real preview wrap its
      // content but keep the fixed height for the skeleton.
      if (drawable != null) {
        params.height = if (KeyboardUtils.isTablet(context)) {
          ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
          resources.getDimensionPixelSize(R.dimen.mocha_themes_button_picker_placeholder_height)
        }
      } else {
        params.height = resources.getDimensionPixelSize(R.dimen.mocha_themes_button_picker_placeholder_height)
      }
    }
  }

  override fun show(themeState: ThemeState) {
    visible = true
    // The binding must exist before attachView, which calls back into setSwitchChecked,
    // setPreviewDrawable and setButtonEnabled; setTheme must precede attachView because the
    // presenter reads the theme there. The cast throws if the state's theme isn't a KeyboardTheme.
    createBinding()
    val theme = themeState.theme
    lifecycleOwner.register(this)
    presenter.setTheme(theme as KeyboardTheme)
    presenter.attachView(this)
  }

  override fun setSwitchChecked(checked: Boolean) {
    with(binding.pickerSwitch) {
      // Only update on a change, and skip the toggle animation.
      if (isChecked != checked) {
        isChecked = checked
        jumpDrawablesToCurrentState()
      }
    }
  }

  /**
   * Only reached while registered, which happens after show has created the binding.
   */
  override fun onStop() {
    // Re-applies the current styles.
    styleBinding(binding)
  }

  /**
   * Each call inflates a new binding, styles it, stores it in the field and passes its root to the
   * view controller as the selected view.
   */
  private fun createBinding(): ThemePickerBinding {
    val inflater = KeyboardUtils.layoutInflater(context)
    return ThemePickerBinding.inflate(inflater).also { binding ->
      styleBinding(binding)
      this.binding = binding
      with(binding) {
        // Taps on the dimmed container go to a ClickHandler for this view; the empty popup
        // listener keeps taps inside the card from reaching the container.
        pickerContainer.setOnClickListener(ClickHandler(this@ThemePickerViewImpl))
        popup.setOnClickListener { /* consumes clicks */ }
        pickerButton.setOnClickListener {
          presenter.applyTheme()
        }
        pickerSwitch.setOnCheckedChangeListener(CheckedChangeListener(this@ThemePickerViewImpl))

        // Switch and subtitle are visible only while the flag is set
        val toggleEnabled = ComponentRegistry.supportsBorders
        // INVISIBLE rather than GONE keeps their space, so the layout is the same with or without
        // the flag.
        pickerSwitch.visibility = if (toggleEnabled) View.VISIBLE else View.INVISIBLE
        discreteKeysText.visibility = if (toggleEnabled) View.VISIBLE else View.INVISIBLE

        image.setOnClickListener {
          hide()
        }

        viewsHandler.setSelectedView(root)
      }
    }
  }

  override val isVisible: Boolean
    get() = visible

  /**
   * Of the keyboard lifecycle callbacks only onStart, onStop and onConfigurationChanged act.
   */
  override fun onPause() { // No-op
  }

  override fun onResume() { // No-op
  }

  override fun onDestroy() { // No-op
  }

  override fun onWindowFocusChanged() { // No-op
  }

  override fun onConfigurationChanged() {
    createBinding().apply {
      pickerSwitch.isChecked = presenter.isBordered
      // setPreviewDrawable here is the view's own method, which writes to the binding just stored
      // by createBinding.
      setPreviewDrawable(presenter.getPreviewDrawable())
    }
  }

  /**
   * Every themed value comes from styles.resources() with a bundled fallback id; the overlay
   * colour is resolved from a theme attribute.
   */
  private fun styleBinding(binding: ThemePickerBinding) { // Background
    val bg = styles.resources().kb_popup_background_shape
    binding.popup.background =
      bg.getValue(R.drawable.mocha_kb_popup_background_shape)
    val overlay = KeyboardUtils.resolveColor(context, R.attr.mocha_overlay_color)
    binding.pickerContainer.setBackgroundColor(overlay)

    // Preview Image
    val previewBg = styles.resources().kb_theme_preview_shape
    binding.pickerImage.background =
      previewBg.getValue(R.drawable.mocha_kb_theme_preview_shape)
    // Clips the preview image to the outline of its themed background shape.
    binding.pickerImage.clipToOutline = true

    // Toggle
    val onBg = styles.resources().kb_switch_on_background_shape
    val offBg = styles.resources().kb_switch_off_background_shape
    val onTrack = styles.resources().kb_switch_on_foreground_shape
    val offTrack = styles.resources().kb_switch_off_foreground_shape
    with(SwitchStyler) {
      applyStyle(
        binding.pickerSwitch,
        onBg.getValue(R.drawable.mocha_kb_switch_on_background_shape),
        offBg.getValue(R.drawable.mocha_ma_switch_off_background_shape),
        onTrack.getValue(R.drawable.mocha_kb_switch_on_foreground_shape),
        offTrack.getValue(R.drawable.mocha_ma_switch_off_foreground_shape),
      )
    }

    // Text
    val textColor = styles.resources().kb_popup_title_text
    binding.title.setTextColor(
      textColor.getValue(R.color.mocha_kb_popup_title_text)
    )
    val subtitleText = styles.resources().kb_popup_subtitle_text
    binding.discreteKeysText.setTextColor(
      subtitleText.getValue(R.color.mocha_kb_popup_subtitle_text)
    )
    val close = styles.resources().kb_popup_close_type_icon
    binding.image.setImageDrawable(
      close.getValue(R.drawable.mocha_ma_pack_popup_close_type_icon)
    )
  }
}
