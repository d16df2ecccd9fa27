/*
 * Shares one DictionaryFacilitatorImpl and hands it out per locale. getFacilitator, under the
 * cache's lock, runs a dictionary setup only when the facilitator has no groups for that locale,
 * then waits for any pending main-dictionary load. reloadDictionaries uses the stored locale and
 * name and passes personalizationEnabled as the contacts flag. RichInputMethodManager is
 * initialized before the facilitator is built.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.keyboard.support.AppLog;

public class DictionaryFacilitatorLruCache {
    public Locale currentLocale;
    public boolean personalizationEnabled;
    public final Context context;
    public final String dictionaryName;
    public final DictionaryFacilitator facilitator;
    public final Object lock = new Object();

    public DictionaryFacilitatorLruCache(Context context, String dictionaryName) {
        this.context = context;
        this.dictionaryName = dictionaryName;
        // Must come first, because the facilitator's constructor checks that this manager is
        // initialized.
        RichInputMethodManager.init(context);
        this.facilitator = new DictionaryFacilitatorImpl();
    }

    public final void reloadDictionaries() {
        Locale locale = this.currentLocale;
        if (locale != null) {
            // History is off and no account or listener is given; nothing happens while
            // currentLocale is null.
            this.facilitator.setupDictionaries(this.context, locale, this.personalizationEnabled, false, false, null, this.dictionaryName, null);
        }
    }

    public static void waitForMainDictionary(DictionaryFacilitator dictionaryFacilitator) {
        // Only interruption causes a retry; a plain timeout returns after the first wait. Example:
        // five interruptions in a row give five attempts, with "Retry" logged after the first four
        // and a warning after the last.
        for (int i = 0; i < 5; i++) {
            try {
                dictionaryFacilitator.waitForLoad(1000L, TimeUnit.MILLISECONDS);
                return;
            } catch (InterruptedException e) {
                AppLog.info(e, "Interrupted during waiting for loading main dictionary.");
                if (i < 4) {
                    AppLog.info(e, "Retry");
                } else {
                    AppLog.warn(e, "Give up retrying. Retried 5 times.");
                }
            }
        }
    }

    public DictionaryFacilitator getFacilitator(Locale locale) {
        synchronized (this.lock) {
            // hasDictionaryFor is true for every enabled subtype's locale, so switching among
            // those locales does not run a new setup.
            if (!this.facilitator.hasDictionaryFor(locale)) {
                this.currentLocale = locale;
                reloadDictionaries();
            }
            waitForMainDictionary(this.facilitator);
        }
        return this.facilitator;
    }
}
