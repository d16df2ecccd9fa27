/*
 * Handles the theme picker dialog's two buttons by kind: kind 0 applies the presenter's current
 * theme, and any other kind dismisses the dialog. Applying needs both a current theme and an
 * attached view; if either is missing, the click does nothing. When both are present, it logs an
 * apply tap and writes the theme and border choice to the repository. It then closes the view,
 * runs the theme-change callback if one is set and recreates the activity.
 */
package mivilor.ui;

import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsTracker;

import keyboard.theme.KeyboardTheme;
import keyboard.theme.ThemesRepository;

public final class DialogClickListener implements View.OnClickListener {

  public final int kind;

  public final ThemePickerDialog owner;

  public DialogClickListener(ThemePickerDialog themePickerDialog, int i) {
    this.kind = i;
    this.owner = themePickerDialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        {
          ThemePickerPresenter presenter = this.owner.getPresenter();
          KeyboardTheme selectedTheme = presenter.getCurrentTheme();
          // Without a selected theme the apply click is ignored entirely, with no analytics and no
          // repository writes.
          if (selectedTheme != null) {
            ThemePickerView dialogView = presenter.getListener();
            if (dialogView != null) {
              AnalyticsTracker tracker = presenter.getAnalytics();
              AnalyticsScreen screen = presenter.buildScreenEvent();
              AnalyticsEvent event = new AnalyticsEvent("ui_button_tapped", android.util.Log.INFO);
              event.putString("name", "apply");
              event.putString("screen_name", screen.name);
              String screenType = screen.type;
              if (screenType != null) {
                event.putString("screen_type", screenType);
              }
              tracker.trackEvent(event);
              // The theme is selected before the border flag is written, and both writes finish
              // before the view closes and the callback runs.
              ThemesRepository themesRepository = presenter.getThemeRepository();
              themesRepository.selectTheme(selectedTheme);
              // A null border override counts as false, since only Boolean.TRUE turns borders on.
              themesRepository.setBordered(Boolean.TRUE.equals(presenter.getBorderSwitchedOverride()));
              // The view is closed before the onApplied callback and the activity recreated after it.
              dialogView.close();
              kotlin.jvm.functions.Function0<kotlin.Unit> onApplied = presenter.getThemesObserver().getOnThemesChanged();
              // With no callback set, the activity is still recreated.
              if (onApplied != null) {
                onApplied.invoke();
              }
              dialogView.recreateActivity();
            }
          }
          return;
        }
      default:
        {
          // Dismisses without logging analytics or touching the repository.
          this.owner.dismiss();
          return;
        }
    }
  }
}
