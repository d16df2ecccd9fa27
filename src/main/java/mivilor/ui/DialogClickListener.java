package mivilor.ui;

import android.view.View;

import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsTracker;

import keyboard.theme.Theme;
import keyboard.theme.ThemesRepository;

/**
 * Shared click handler for the theme picker dialog; kind picks the action: 0 applies the selected
 * theme, any other value dismisses.
 */
public final class DialogClickListener implements View.OnClickListener {

  public final int kind;

  public final ThemePickerDialog owner;

  public DialogClickListener(ThemePickerDialog themePickerDialog, int i) {
    this.kind = i;
    this.owner = themePickerDialog;
  }

  @Override
  public final void onClick(View view) {
    // Case 0 does nothing unless a theme is selected and the view is still attached.
    switch (this.kind) {
      case 0:
        {
          ThemeDialogPresenter presenter = this.owner.getPresenter();
          Theme selectedTheme = presenter.selectedTheme;
          if (selectedTheme != null) {
            ThemeDialogView dialogView = presenter.view;
            if (dialogView != null) {
              AnalyticsTracker tracker = presenter.tracker;
              AnalyticsScreen screen = presenter.getScreen();
              AnalyticsEvent event = new AnalyticsEvent("ui_button_tapped", android.util.Log.INFO);
              event.putParam("name", "apply");
              event.putParam("screen_name", screen.name);
              String screenType = screen.type;
              if (screenType != null) {
                event.putParam("screen_type", screenType);
              }
              // The apply event is tracked before the repository is written, so it is sent even if
              // saving the theme throws.
              tracker.track(event);
              ThemesRepository themesRepository = presenter.themesRepository;
              themesRepository.selectTheme(selectedTheme);
              // A null showBorders counts as false, since only Boolean.TRUE turns borders on.
              themesRepository.setBordered(Boolean.TRUE.equals(presenter.showBorders));
              // The view is closed before the onApplied callback and finished after it.
              dialogView.close();
              qh.a_2<gh.m_2> onApplied = presenter.callbacks.onApplied;
              if (onApplied != null) {
                onApplied.c();
              }
              dialogView.finish();
            }
          }
          return;
        }
      default:
        {
          this.owner.dismiss();
          return;
        }
    }
  }
}
