/*
 * Provider that builds a new SettingsPresenter on each get() call. The error reporter, the
 * keyboard view controller and the analytics tracker are resolved from their providers at call
 * time. The view and model are different: their Provider objects themselves are handed to the
 * presenter unresolved. Reordering the arguments to SettingsPresenter must keep this mix of
 * instances and providers.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import app.analytics2.AnalyticsTracker;
import app.errors.ErrorReporter;
import app.events.KeyboardViewController;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Provider {

    public final Provider<SettingsContract.View> viewProvider;

    public final Provider<ErrorReporter> errorReporterProvider;

    public final Provider<KeyboardViewController> keyboardViewControllerProvider;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public final Provider<SettingsContract.Model> modelProvider;

    public SettingsPresenter_Factory(Provider<SettingsContract.View> provider,
            Provider<ErrorReporter> provider2,
            Provider<KeyboardViewController> provider3,Provider<AnalyticsTracker> provider4,
            Provider<SettingsContract.Model> provider5) {
        this.viewProvider=provider;this.errorReporterProvider=provider2;
        this.keyboardViewControllerProvider=provider3;
        this.analyticsTrackerProvider=provider4;this.modelProvider=provider5;
    }
    @Override
    public Object get() {
        // viewProvider and modelProvider are passed as providers, not as values obtained through
        // get().
        return new SettingsPresenter(
                viewProvider,errorReporterProvider.get(),keyboardViewControllerProvider.get(),
                analyticsTrackerProvider.get(),modelProvider
        );
    }


}
