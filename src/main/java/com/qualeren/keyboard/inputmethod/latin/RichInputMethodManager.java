/*
 * Singleton that init must set up with a Context: init reads the declared subtypes from
 * R.xml.method and opens the "input_method" preferences. Apart from that list, nothing is cached;
 * each query reads the preferences and the device's LocaleList again. The enabled list is rebuilt
 * on every call, and the current subtype is the stored key while it is still enabled.
 * switchToNextSubtype and setCurrentSubtype write that key, and setEnabledSubtypes writes the list
 * and the mode.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.inputmethod.latin.utils.AdditionalSubtypeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.keyboard.support.AppLog;
import app.keyboard.support.PreferencesHelper;

/**
 * The keyboard's languages (subtypes): all that res/xml/method declares, the enabled ones and the
 * current one. In system mode ("system_locales_mode", the default) the enabled ones follow the
 * device's languages; otherwise they are the ones chosen in the languages screen. The choice is
 * kept in the manager's own preferences file.
 */
public final class RichInputMethodManager {
    public static final RichInputMethodManager instance = new RichInputMethodManager();

    private static final String PREF_SYSTEM_MODE = "system_locales_mode";
    private static final String PREF_ENABLED = "enabled_subtypes";
    private static final String PREF_CURRENT = "current_subtype";
    private static final String PREF_ADDITIONAL = "additional_subtypes";

    private Context context;
    private InputMethodManager inputMethodManager;
    private SharedPreferences preferences;
    private List<InputMethodSubtype> allSubtypes = Collections.emptyList();

    private RichInputMethodManager() {}

    public static RichInputMethodManager getInstance() {
        return instance;
    }

    /**
     * A null context is ignored, so the manager stays uninitialized. The application context is
     * kept when there is one, so the singleton does not hold the caller's own context.
     */
    public static void init(final Context context) {
        if (context == null) return;
        instance.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        instance.inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        instance.preferences = PreferencesHelper.INSTANCE.getNamedPreferences(
                instance.context, "input_method", Context.MODE_PRIVATE);
        // Read failures are caught in readSubtypes, which leaves the list empty, or holding only
        // the subtypes read before the failure.
        instance.allSubtypes = readSubtypes(instance.context);
    }

    public boolean isInitialized() {
        return context != null;
    }

    public void checkInitialized() {
        // Only getEnabledSubtypes and initialize check this; methods that read preferences
        // directly fail with a NullPointerException before init.
        if (!isInitialized()) {
            throw new RuntimeException("RichInputMethodManager is used before initialization");
        }
    }

    public void ensureInitialized() {
        checkInitialized();
    }

    /** Reads the declared subtypes again. */
    public void initialize() {
        checkInitialized();
        allSubtypes = readSubtypes(context);
    }

    private static List<InputMethodSubtype> readSubtypes(final Context context) {
        final ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        // The subtype attributes are looked up in the android namespace.
        final String ns = "http://schemas.android.com/apk/res/android";
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.method)) {
            int event;
            while ((event = parser.next()) != XmlResourceParser.END_DOCUMENT) {
                // Only start tags named "subtype" produce an entry; a missing attribute is passed
                // on as null.
                if (event != XmlResourceParser.START_TAG || !"subtype".equals(parser.getName())) continue;
                subtypes.add(new InputMethodSubtype.InputMethodSubtypeBuilder()
                        .setSubtypeLocale(parser.getAttributeValue(ns, "imeSubtypeLocale"))
                        .setSubtypeMode(parser.getAttributeValue(ns, "imeSubtypeMode"))
                        .setSubtypeExtraValue(parser.getAttributeValue(ns, "imeSubtypeExtraValue"))
                        .setIsAsciiCapable(parser.getAttributeBooleanValue(ns, "isAsciiCapable", false))
                        .build());
            }
        } catch (final Exception e) {
            AppLog.warn(e, "Cannot read the input method subtypes");
        }
        return subtypes;
    }

    public InputMethodManager getInputMethodManager() {
        return inputMethodManager;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public List<InputMethodSubtype> getAllSubtypes() {
        return allSubtypes;
    }

    public boolean isSystemMode() {
        // An absent key means system mode, so a fresh install follows the device's languages.
        return preferences.getBoolean(PREF_SYSTEM_MODE, true);
    }

    /** The subtypes of the device's index-th language (empty when there is none). */
    public List<InputMethodSubtype> subtypesAt(final int index) {
        final ArrayList<InputMethodSubtype> result = new ArrayList<>();
        final LocaleList locales = LocaleList.getDefault();
        if (index < 0 || index >= locales.size()) return result;
        // Matching is by language only, so every declared region of that language is returned, in
        // declaration order.
        final String language = locales.get(index).getLanguage();
        for (final InputMethodSubtype subtype : allSubtypes) {
            // Example: for device language "en", subtype locale "en" matches the first test.
            // "en_GB" fails it, because new Locale("en_GB") takes the whole string as the
            // language, "en_gb", but it matches through startsWith("en_").
            if (new Locale(subtype.getLocale()).getLanguage().equals(language)
                    || subtype.getLocale().startsWith(language + "_")) {
                result.add(subtype);
            }
        }
        return result;
    }

    /** Index of the device language that the current subtype belongs to, 0 when none. */
    public int currentIndex() {
        final String language = getCurrentLocale().getLanguage();
        final LocaleList locales = LocaleList.getDefault();
        for (int i = 0; i < locales.size(); i++) {
            // The first device language with the same language code wins; 0 also covers the case
            // where none matches.
            if (locales.get(i).getLanguage().equals(language)) return i;
        }
        return 0;
    }

    public List<InputMethodSubtype> getEnabledSubtypes(final boolean allowsImplicitlySelectedSubtypes) {
        checkInitialized();
        final ArrayList<InputMethodSubtype> enabled = new ArrayList<>();
        if (isSystemMode()) {
            final LocaleList locales = LocaleList.getDefault();
            for (int i = 0; i < locales.size(); i++) {
                for (final InputMethodSubtype subtype : subtypesAt(i)) {
                    // Two device locales can share a language, such as en_US and en_GB, and would
                    // yield the same subtypes twice; the contains check keeps only the first
                    // occurrence and keeps the order.
                    if (!enabled.contains(subtype)) enabled.add(subtype);
                }
            }
        } else {
            final String saved = preferences.getString(PREF_ENABLED, "");
            // Stored keys that match no declared subtype are skipped, and the stored order is
            // kept.
            for (final String key : TextUtils.split(saved, ";")) {
                final InputMethodSubtype subtype = findSubtypeByKey(key);
                if (subtype != null) enabled.add(subtype);
            }
        }
        // The list comes back empty only when no subtypes are declared at all.
        if (enabled.isEmpty() && !allSubtypes.isEmpty()) enabled.add(allSubtypes.get(0));
        return enabled;
    }

    public List<InputMethodSubtype> getEnabledSubtypes() {
        return getEnabledSubtypes(true);
    }

    public List<InputMethodSubtype> enabledSubtypes() {
        return getEnabledSubtypes(true);
    }

    /** Stores the chosen subtypes and whether the device's languages are followed instead. */
    public void setEnabledSubtypes(final List<InputMethodSubtype> subtypes, final boolean systemMode) {
        final ArrayList<String> keys = new ArrayList<>();
        for (final InputMethodSubtype subtype : subtypes) keys.add(AdditionalSubtypeUtils.subtypeKey(subtype));
        // The list and the mode go in one edit; apply updates the in-memory preferences at once
        // and writes to disk in the background.
        preferences.edit()
                .putString(PREF_ENABLED, TextUtils.join(";", keys))
                .putBoolean(PREF_SYSTEM_MODE, systemMode)
                .apply();
    }

    /** The stored additional subtypes, as text. */
    public String additionalSubtypePrefs() {
        return preferences.getString(PREF_ADDITIONAL, "");
    }

    private InputMethodSubtype findSubtypeByKey(final String key) {
        for (final InputMethodSubtype subtype : allSubtypes) {
            if (AdditionalSubtypeUtils.subtypeKey(subtype).equals(key)) return subtype;
        }
        return null;
    }

    /** An enabled subtype of that locale (and layout, when one is given), or null. */
    public InputMethodSubtype findSubtypeByLocale(final Locale locale, final String layoutSetName) {
        for (final InputMethodSubtype subtype : getEnabledSubtypes(true)) {
            // The subtype's locale string is compared with Locale.toString, so Locale("en", "US")
            // matches only a subtype whose locale is exactly "en_US".
            if (!subtype.getLocale().equals(locale.toString())) continue;
            // With no layout name, the first enabled subtype of that locale is returned.
            if (layoutSetName == null || layoutSetName.equals(
                    new RichInputMethodSubtype(subtype).getKeyboardLayoutSetName())) {
                return subtype;
            }
        }
        return null;
    }

    /** The current subtype: the stored one while it is enabled, else the first enabled one. */
    public RichInputMethodSubtype getCurrentSubtype() {
        final List<InputMethodSubtype> enabled = getEnabledSubtypes(true);
        // A missing key is read as "", which findSubtypeByKey looks up like any other key.
        final InputMethodSubtype saved = findSubtypeByKey(preferences.getString(PREF_CURRENT, ""));
        // A stored subtype that is no longer enabled gives way to the first enabled one; the
        // stored key is not rewritten.
        return new RichInputMethodSubtype(saved != null && enabled.contains(saved) ? saved : enabled.get(0));
    }

    public RichInputMethodSubtype currentSubtype() {
        return getCurrentSubtype();
    }

    public Locale getCurrentLocale() {
        return getCurrentSubtype().locale;
    }

    public void setCurrentSubtype(final InputMethodSubtype subtype) {
        // The key is stored even if the subtype is not enabled; getCurrentSubtype then ignores it
        // until it is enabled.
        preferences.edit().putString(PREF_CURRENT, AdditionalSubtypeUtils.subtypeKey(subtype)).apply();
    }

    /** Makes the next enabled subtype current, wrapping round, and returns it. */
    public InputMethodSubtype switchToNextSubtype() {
        final List<InputMethodSubtype> enabled = getEnabledSubtypes(true);
        final int index = enabled.indexOf(getCurrentSubtype().subtype);
        // Example: with 3 enabled and the current one at index 2, (2 + 1) % 3 gives 0, so it wraps
        // to the first; an index of -1 would also give 0.
        final InputMethodSubtype next = enabled.get((index + 1) % enabled.size());
        setCurrentSubtype(next);
        return next;
    }
}
