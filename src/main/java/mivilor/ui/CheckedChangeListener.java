/*
 * Reacts to the theme picker's border switch; the constructor used fixes both kind and owner type.
 * Kind 0, for ThemePickerDialog, logs a tap event once the presenter is initialized. If a view is
 * attached, it then updates the switch, stores the border override, refreshes the preview and
 * updates the button state. Kind 1, for ThemePickerViewImpl, only passes the new state to its
 * presenter's setBordered.
 */
package mivilor.ui;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsTracker;

import app.themepicker.ThemePickerViewImpl;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  public final int kind;

  /**
   * Held as Object because two owner types are possible. The casts in onCheckedChanged rely on
   * kind having been set together with it by one of the constructors.
   */
  public final Object owner;

  public CheckedChangeListener(ThemePickerDialog themePickerDialog) {
    this.kind = 0;
    this.owner = themePickerDialog;
  }

  public CheckedChangeListener(ThemePickerViewImpl themePickerViewImpl) {
    this.kind = 1;
    this.owner = themePickerViewImpl;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (this.kind) {
      case 0:
        {
          ThemePickerDialog dialog = (ThemePickerDialog) this.owner;
          ThemePickerPresenter presenter = dialog.getPresenter();
          // Before the presenter is initialized no event is logged, but the state changes below
          // still happen.
          if (presenter.getInitialized()) {
            AnalyticsTracker tracker = presenter.getAnalytics();
            // The tap name is show_borders when the switch turns on and hide_borders when it turns
            // off. screen_type is added only when the screen has a type.
            String buttonName = isChecked ? "show_borders" : "hide_borders";
            AnalyticsScreen screen = presenter.buildScreenEvent();
            AnalyticsEvent event = new AnalyticsEvent("ui_button_tapped", android.util.Log.INFO);
            event.putString("name", buttonName);
            event.putString("screen_name", screen.name);
            String screenType = screen.type;
            if (screenType != null) {
              event.putString("screen_type", screenType);
            }
            tracker.trackEvent(event);
          }
          ThemePickerView dialogView = presenter.getListener();
          // State changes only while a view is attached, so a toggle after detach is not stored in
          // the border override.
          if (dialogView != null) {
            dialogView.setBorderSwitched(isChecked);
            presenter.setBorderSwitchedOverride(isChecked);
            // The preview is rebuilt after the border override is set, so the drawable reflects the new
            // border choice.
            Drawable preview = presenter.getPreviewDrawable();
            if (preview != null) {
              dialogView.setPreviewImage(preview);
            }
            presenter.updateButtonState();
          }
          return;
        }
      default:
        {
          ThemePickerViewImpl pickerView = (ThemePickerViewImpl) this.owner;
          pickerView.getPresenter().setBordered(isChecked);
          return;
        }
    }
  }
}
