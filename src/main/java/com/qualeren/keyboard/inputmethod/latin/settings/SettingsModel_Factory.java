/*
 * Provider that builds a new SettingsModel on each get() call. The constructor only stores the
 * five providers. get() then asks each of them for an instance, in the order context, emoji vibe,
 * analytics tracker, toolbar listener and controller host. Each instance is passed to the
 * SettingsModel constructor in that same order, so no instance is cached between calls.
 */
package com.qualeren.keyboard.inputmethod.latin.settings;

import android.content.Context;

import app.analytics2.AnalyticsTracker;
import app.events.ControllerHost;
import app.events.ToolbarListener;

import emoji.EmojiVibe;

import javax.inject.Provider;

public final class SettingsModel_Factory implements Provider {

    public final Provider<Context> contextProvider;

    public final Provider<EmojiVibe> emojiVibeProvider;

    public final Provider<AnalyticsTracker> analyticsTrackerProvider;

    public final Provider<ToolbarListener> toolbarListenerProvider;

    public final Provider<ControllerHost> controllerHostProvider;
    public SettingsModel_Factory(Provider<Context> provider,
            Provider<EmojiVibe> provider2,
            Provider<AnalyticsTracker> provider3,
            Provider<ToolbarListener> provider4,
            Provider<ControllerHost> provider5) {
        this.contextProvider=provider;this.emojiVibeProvider=provider2;
        this.analyticsTrackerProvider=provider3;this.toolbarListenerProvider=provider4;
        this.controllerHostProvider=provider5;
    }
    @Override
    public Object get() {
        return new SettingsModel(
                contextProvider.get(),emojiVibeProvider.get(),analyticsTrackerProvider.get(),
                toolbarListenerProvider.get(),controllerHostProvider.get()
        );
    }
}
