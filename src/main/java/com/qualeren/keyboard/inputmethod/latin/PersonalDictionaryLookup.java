/*
 * Loads shortcut-to-word pairs from the system UserDictionary provider into a map keyed by locale.
 * Each load builds a fresh map and only then stores it in the volatile field, so a reader sees
 * either the old or the new map, never a half-built one. The content observer reloads the whole
 * dictionary on each change notification, and close unregisters it. getShortcutForLocale reads
 * from a map passed in, so a caller can take one snapshot of the field and use it for several
 * lookups.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.UserDictionary;
import android.text.TextUtils;

import com.qualeren.keyboard.inputmethod.latin.common.LocaleUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.keyboard.support.AppLog;

/**
 * Reads the shortcuts of the system's personal dictionary (a shortcut typed expands to its word),
 * grouped by locale, and reads them again when that dictionary changes.
 */
public class PersonalDictionaryLookup {
    /** Stands for entries that apply to every locale. */
    public static final Locale ANY_LOCALE = new Locale("");

    public final String tag;
    public final ContentResolver resolver;
    /** Locale to (shortcut to word). Replaced whole on each load. */
    public volatile Map<Locale, Map<String, String>> shortcutsPerLocale = new HashMap<>();
    public final ContentObserver contentObserver;

    public PersonalDictionaryLookup(final Context context, final String serviceName) {
        tag = serviceName + ".PersonalDictionaryLookup";
        resolver = context.getContentResolver();
        // The handler is bound to the main looper, so onChange, and with it the whole provider
        // query, runs on the main thread.
        contentObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(final boolean selfChange) {
                loadPersonalDictionary();
            }
        };
    }

    public void loadPersonalDictionary() {
        final Map<Locale, Map<String, String>> shortcuts = new HashMap<>();
        final String[] projection = {UserDictionary.Words.WORD, UserDictionary.Words.SHORTCUT,
                UserDictionary.Words.LOCALE};
        try (Cursor cursor = resolver.query(UserDictionary.Words.CONTENT_URI, projection, null, null,
                null)) {
            // A null cursor still publishes an empty map, replacing the shortcuts loaded before.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final String word = cursor.getString(0);
                    final String shortcut = cursor.getString(1);
                    // Rows without a word or without a shortcut cannot expand anything, so they
                    // are skipped.
                    if (TextUtils.isEmpty(word) || TextUtils.isEmpty(shortcut)) continue;
                    final String localeString = cursor.getString(2);
                    // Rows with no locale are grouped under ANY_LOCALE.
                    final Locale locale = TextUtils.isEmpty(localeString)
                            ? ANY_LOCALE : LocaleUtils.constructLocaleFromString(localeString);
                    Map<String, String> map = shortcuts.get(locale);
                    if (map == null) {
                        map = new HashMap<>();
                        shortcuts.put(locale, map);
                    }
                    // When a shortcut appears twice in one locale, the row read later overwrites
                    // the earlier one; the query passes no sort order.
                    map.put(shortcut, word);
                }
            }
        }
        // The field is assigned only after the cursor is closed and the map is complete.
        shortcutsPerLocale = shortcuts;
        AppLog.tag(tag).info("loaded shortcuts for " + shortcuts.size() + " locales");
    }

    /** The word for the shortcut in that locale, or null. */
    public String getShortcutForLocale(final Map<Locale, Map<String, String>> shortcutsPerLocale,
            final String shortcut, final Locale locale) {
        if (shortcutsPerLocale == null || shortcut == null || locale == null) return null;
        // Only the exact locale key is consulted; entries under ANY_LOCALE are not used unless
        // ANY_LOCALE itself is passed.
        final Map<String, String> map = shortcutsPerLocale.get(locale);
        return map == null ? null : map.get(shortcut);
    }

    public void close() {
        resolver.unregisterContentObserver(contentObserver);
    }
}
