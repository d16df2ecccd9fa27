/*
 * Builds the dictionary from the raw resource named by the locale's language alone, keeping only
 * lines of exactly two whitespace-separated fields. A frequency that is not an integer ends the
 * reading, keeping the words read so far, and the dictionary still reports itself initialized.
 * Suggestions score every stored word through BinaryDictionaryUtils and drop those scoring below
 * zero.
 */
package com.qualeren.keyboard.inputmethod.latin;

import android.content.Context;
import android.content.res.Resources;

import com.qualeren.keyboard.inputmethod.latin.SuggestedWords.SuggestedWordInfo;
import com.qualeren.keyboard.inputmethod.latin.common.ComposedData;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsValuesForSuggestion;
import com.qualeren.keyboard.inputmethod.latin.utils.BinaryDictionaryUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.keyboard.support.AppLog;

/**
 * Stand-in for the keyboard's native binary main dictionary (a JNI library with its own dictionary
 * files), which is not available here. It reads a plain word list from res/raw/mocha_main_LANG
 * ("word frequency" per line) and answers lookups from it. A locale without a list gets an
 * empty dictionary that reports itself as not initialized.
 */
public final class BinaryDictionary extends Dictionary {
    public final HashMap<String, Integer> words = new HashMap<>();
    public final boolean initialized;

    private BinaryDictionary(final Locale locale, final boolean initialized) {
        super("main", locale);
        this.initialized = initialized;
    }

    public static BinaryDictionary forLocale(final Context context, final Locale locale) {
        final Resources res = context.getResources();
        final int id = res.getIdentifier("mocha_main_" + locale.getLanguage(), "raw",
                context.getPackageName());
        final BinaryDictionary dictionary = new BinaryDictionary(locale, id != 0);
        if (id == 0) return dictionary;
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(res.openRawResource(id), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                final String[] parts = line.trim().split("\\s+");
                if (parts.length == 2) dictionary.words.put(parts[0], Integer.parseInt(parts[1]));
            }
        } catch (final IOException | NumberFormatException e) {
            AppLog.warn(e, "Cannot read the word list for " + locale);
        }
        return dictionary;
    }

    @Override
    public ArrayList<SuggestedWordInfo> getSuggestions(final ComposedData composedData,
            final NgramContext ngramContext, final long proximityInfoHandle,
            final SettingsValuesForSuggestion settingsValuesForSuggestion, final int sessionId,
            final float weightForLocale, final float[] inOutWeightOfLangModelVsSpatialModel) {
        final ArrayList<SuggestedWordInfo> result = new ArrayList<>();
        if (composedData == null || composedData.typedWord.isEmpty()) return result;
        final String typed = composedData.typedWord;
        for (final Map.Entry<String, Integer> e : words.entrySet()) {
            final int score = BinaryDictionaryUtils.scoreForTypedWord(typed, e.getKey(), mLocale,
                    e.getValue(), weightForLocale);
            if (score < 0) continue;
            result.add(new SuggestedWordInfo(e.getKey(), "", score,
                    BinaryDictionaryUtils.kindForTypedWord(typed, e.getKey(), mLocale), this, -1, -1));
        }
        return result;
    }

    @Override
    public boolean isInDictionary(final String word) {
        return words.containsKey(word);
    }

    @Override
    public int getFrequency(final String word) {
        final Integer f = words.get(word);
        return f == null ? NOT_A_PROBABILITY : f;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
