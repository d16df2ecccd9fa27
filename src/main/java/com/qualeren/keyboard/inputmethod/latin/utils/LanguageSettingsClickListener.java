/*
 * Handles a tap on the language settings entry by tracking a "language settings" event for the
 * current screen and then opening the keyboard settings at "language_settings".
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import android.inputmethodservice.InputMethodService;
import android.view.View;

import app.di.AppComponent;

import com.qualeren.keyboard.inputmethod.latin.LatinIME;

import app.analytics2.AnalyticsScreen;
import app.analytics2.AnalyticsEvent;
import app.analytics2.AnalyticsTracker;

public class LanguageSettingsClickListener implements View.OnClickListener {

    public final AnalyticsScreen screen;
    public final InputMethodService service;

    public LanguageSettingsClickListener(final AnalyticsScreen screen, final InputMethodService service) {
        this.screen = screen;
        this.service = service;
    }

    /**
     * The service is cast to LatinIME to open settings, so any other service type throws
     * ClassCastException. The event is tracked before the cast is reached.
     */
    @Override
    public void onClick(View v) {
        AppComponent acm = AppComponent.component;

        AnalyticsTracker experiments = acm.getExperiments();
        AnalyticsEvent settingsEvent = AnalyticsEvent.forScreen("language settings", screen);
        experiments.trackEvent(settingsEvent);

        ((LatinIME) service).openSettings("language_settings");
    }

}
