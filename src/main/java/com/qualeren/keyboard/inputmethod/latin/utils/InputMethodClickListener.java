/*
 * Handles a tap on one entry in a keyboard picker dialog. It records two analytics events,
 * switches the system's current input method to the chosen one, then dismisses the dialog. The
 * events are tracked before the switch, and the dialog closes last. Each instance captures the
 * chosen input method, the screen, its list position, the running service and the dialog at
 * construction time.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import android.app.Dialog;
import android.inputmethodservice.InputMethodService;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;

import app.di.AppComponent;

import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;

import app.events.AnalyticsHelper;

import app.analytics2.AnalyticsTracker;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsEvent;

import app.calendar.EventBuilder;

public class InputMethodClickListener implements View.OnClickListener {

    public final InputMethodInfo inputMethodInfo;
    public final AnalyticsScreen screen;
    /**
     * Position of this entry in the picker list, reported under the "order" event parameter.
     */
    public final int order;
    public final InputMethodService service;
    public final Dialog dialog;
    public final RichInputMethodManager manager;

    public InputMethodClickListener(final InputMethodInfo inputMethodInfo, final AnalyticsScreen screen, final int order, final InputMethodService service, final RichInputMethodManager manager, final Dialog dialog) {
        this.inputMethodInfo = inputMethodInfo;
        this.screen = screen;
        this.order = order;
        this.service = service;
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppComponent component = AppComponent.component;
        AnalyticsTracker experiments = component.getExperiments();

        initialTracker(experiments);

        // InputMethodManager.setInputMethod needs the token of the IME's own window to identify
        // the caller, so the token is read from the service's window attributes.
        IBinder binder = service.getWindow().getWindow().getAttributes().token;
        manager.getInputMethodManager().setInputMethod(binder, inputMethodInfo.getId());
        dialog.dismiss();
    }

    /**
     * The first event reports the tapped entry's package under "name" and the screen name.
     * screen_type is added only when it is non-null, and the list position is added under "order"
     * through AnalyticsHelper. The second event records a switch from this keyboard's package to
     * the chosen one, with reason "keyboard_picker".
     */
    private void initialTracker(AnalyticsTracker experiments) {
        AnalyticsScreen screen = this.screen;
        AnalyticsEvent e = EventBuilder.create("ui_button_tapped", 0, 2,
                "name", inputMethodInfo.getPackageName());
        e.putString("screen_name", screen.name);
        String screenType = screen.type;
        if (screenType != null) {
            e.putString("screen_type", screenType);
        }
        AnalyticsHelper.putOffsetParam(order, 1, e, "order");
        experiments.trackEvent(e);
        AnalyticsEvent keyboardSettingsEvent = new AnalyticsEvent("keyboard_switched_to_other", android.util.Log.INFO);
        keyboardSettingsEvent.putString("from", service.getPackageName());
        keyboardSettingsEvent.putString("to", inputMethodInfo.getPackageName());
        keyboardSettingsEvent.putString("reason", "keyboard_picker");
        // The second event goes through a tracker fetched again from the shared component, not
        // through the tracker passed in.
        AppComponent component = AppComponent.component;
        component.getExperiments().trackEvent(keyboardSettingsEvent);
    }


}
