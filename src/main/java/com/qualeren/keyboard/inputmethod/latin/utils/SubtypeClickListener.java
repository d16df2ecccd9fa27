/*
 * Handles a tap on one subtype in a picker dialog. It tracks a ui_button_tapped event carrying the
 * screen, the subtype's locale and the list position. It then asks the LatinIME service to switch
 * to that subtype and dismisses the dialog. Tracking happens first, so the event is sent even if
 * the switch fails.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import util.ScreenEventBuilder;

import android.app.Dialog;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.InputMethodSubtype;

import app.di.AppComponent;

import com.qualeren.keyboard.inputmethod.latin.LatinIME;

import app.events.AnalyticsHelper;

import app.analytics2.AnalyticsTracker;
import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsEvent;

public class SubtypeClickListener implements View.OnClickListener {

    public final AnalyticsScreen screen;
    public final InputMethodSubtype subtype;
    /**
     * Position of this subtype in the picker list, reported under the "order" event parameter.
     */
    public final int order;
    public final InputMethodService service;
    public final Dialog dialog;

    public SubtypeClickListener(final AnalyticsScreen screen, final InputMethodSubtype subtype, final int order, final InputMethodService service, final Dialog dialog) {
        this.screen = screen;
        this.subtype = subtype;
        this.order = order;
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppComponent component = AppComponent.component;
        AnalyticsTracker experiments = component.getExperiments();

        String locale = subtype.getLocale();
        // The "name" parameter is the fixed string "calsaraLocale" for every subtype. The subtype
        // itself is identified only by the "extra" locale value.
        AnalyticsEvent e = ScreenEventBuilder.create(screen, "screen", "ui_button_tapped", 0, 2,
                "name", "calsaraLocale");
        e.putString("screen_name", screen.name);
        String screenType = screen.type;
        if (screenType != null) {
            e.putString("screen_type", screenType);
        }
        // A subtype with no locale produces an event without the "extra" parameter, rather than
        // one with a null value.
        if (locale != null) {
            e.putString("extra", locale);
        }
        AnalyticsHelper.putOffsetParam(order, 1, e, "order");

        // After tracking, the service is cast to LatinIME, so any other service type throws
        // ClassCastException before the dialog is dismissed.
        experiments.trackEvent(e);

        ((LatinIME)service).onCurrentInputMethodSubtypeChanged(subtype);
        // The dialog closes only after the subtype change call has returned.
        dialog.dismiss();
    }

}
