/*
 * Converts keyboard subtypes between the platform InputMethodSubtype and the SettingsSubtype
 * wrapper, and parses stored "locale:layout" text into additional subtypes. Each parsed subtype
 * gets an id from additionalSubtypeHash, so the same locale and layout pair always gets the same
 * id. combineSubtypes merges the keyboard's declared subtypes with the additional ones.
 * markAdditionalSubtypes then flags each one as enabled when its subtypeKey matches the key of a
 * subtype in the enabled list.
 */
package com.qualeren.keyboard.inputmethod.latin.utils;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodSubtype;

import com.qualeren.keyboard.inputmethod.annotations.UsedForTesting;
import com.qualeren.keyboard.inputmethod.latin.RichInputMethodManager;
import com.qualeren.keyboard.inputmethod.latin.common.CollectionUtils;
import com.qualeren.keyboard.inputmethod.latin.common.StringUtils;
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsSubtype;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import unnamed.QueryBuilder;

/**
 * Utility class for additional subtypes.
 */
public final class AdditionalSubtypeUtils {
    public static final List<InputMethodSubtype> additionalSubtypes =
            new ArrayList<>();

    /**
     * Unwraps the subtype field of each wrapper and keeps the input order. An empty list gives an
     * empty list.
     */
    public static List<InputMethodSubtype> toInputMethodSubtypes(
            final List<SettingsSubtype> additionalSubtypes) {
        final ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        for (final SettingsSubtype subtype : additionalSubtypes) {
            subtypes.add(subtype.subtype);
        }
        return subtypes;
    }

    /**
     * Wraps each subtype in a new SettingsSubtype, in order, without setting its enabled flag.
     */
    public static List<SettingsSubtype> toSettingsSubtypes(
            final List<InputMethodSubtype> subtypes) {
        final ArrayList<SettingsSubtype> additionalSubtypes = new ArrayList<>();
        for (final InputMethodSubtype subtype : subtypes) {
            additionalSubtypes.add(new SettingsSubtype(subtype));
        }
        return additionalSubtypes;
    }

    /**
     * Subtypes are matched by the string from subtypeKey, not by object identity. Two different
     * objects with the same locale, layout and extra value therefore count as the same subtype.
     */
    public static List<SettingsSubtype> markAdditionalSubtypes(
            final List<InputMethodSubtype> allSubtypes,
            final List<InputMethodSubtype> additionalSubtypes) {
        final ArrayList<SettingsSubtype> settingsSubtypes = new ArrayList<>();
        final ArrayList<String> additionalSubtypeKeys = new ArrayList<>();
        // A null or empty second list leaves the key set empty, so every returned wrapper is
        // marked disabled.
        if (!CollectionUtils.isNullOrEmpty(additionalSubtypes)) {
            for (final InputMethodSubtype subtype : additionalSubtypes) {
                additionalSubtypeKeys.add(subtypeKey(subtype));
            }
        }
        // The set makes each lookup cheap, and duplicate keys simply collapse into one.
        final HashSet<String> keySet = new HashSet<>(additionalSubtypeKeys);
        for (final InputMethodSubtype subtype : allSubtypes) {
            final SettingsSubtype sst = new SettingsSubtype(subtype);
            sst.setEnabled(keySet.contains(subtypeKey(subtype)));
            settingsSubtypes.add(sst);
        }
        return settingsSubtypes;
    }

    /**
     * Returns Arrays.hashCode over the locale, the mode "keyboard", a comma-joined extra-value
     * string and two false flags. Equal inputs always give equal ids. For example, if
     * requiresUntranslatableName is false for "en_US", layout "qwerty" hashes the extra value
     * "KeyboardLayoutSet=qwerty,AsciiCapable,EmojiCapable,isAdditionalSubtype".
     */
    public static int additionalSubtypeHash(final String localeString,
            final String keyboardLayoutSetName) {
        final ArrayList<String> elems = new ArrayList<>();
        elems.add("KeyboardLayoutSet=" + keyboardLayoutSetName);
        elems.add("AsciiCapable");
        // When this applies, the extra element is placed between AsciiCapable and EmojiCapable.
        // Element order feeds into the hash, so moving it would change every such id.
        if (SubtypeLocaleUtils.requiresUntranslatableName(localeString)) {
            elems.add(QueryBuilder.start("UntranslatableReplacementStringInSubtypeName=")
                    .append(SubtypeLocaleUtils.getKeyboardLayoutDisplayName(keyboardLayoutSetName))
                    .toString());
        }
        elems.add("EmojiCapable");
        elems.add("isAdditionalSubtype");
        final String extraValue = TextUtils.join(",", elems);
        return Arrays.hashCode(new Object[] {
                localeString,
                "keyboard",
                extraValue,
                false,
                false
        });
    }

    /**
     * The additional subtypes stored as text, entries "locale:layout" separated by ';'; an empty
     * text gives an empty list.
     */
    public static List<SettingsSubtype> additionalSubtypes(final String prefSubtypes) {
        final ArrayList<InputMethodSubtype> subtypes = new ArrayList<>();
        // A null text is read as empty, which yields no entries.
        for (final String entry : TextUtils.split(prefSubtypes == null ? "" : prefSubtypes, ";")) {
            final String[] parts = entry.split(":");
            // An entry without a colon, such as "en_US", is skipped. For "en_US:qwerty:x" only the
            // first two parts are used.
            if (parts.length < 2) continue;
            subtypes.add(new InputMethodSubtype.InputMethodSubtypeBuilder()
                    .setSubtypeLocale(parts[0])
                    .setSubtypeMode("keyboard")
                    .setSubtypeExtraValue("KeyboardLayoutSet=" + parts[1]
                            + ",AsciiCapable,EmojiCapable,isAdditionalSubtype")
                    .setSubtypeId(additionalSubtypeHash(parts[0], parts[1]))
                    .setIsAsciiCapable(true)
                    .build());
        }
        // The returned wrappers are not marked enabled here.
        return toSettingsSubtypes(subtypes);
    }

    /**
     * Every subtype the keyboard declares, then the additional ones it lacks, each marked active
     * when it is among the enabled ones.
     */
    public static List<SettingsSubtype> combineSubtypes(final List<InputMethodSubtype> enabled,
            final List<InputMethodSubtype> additional) {
        // Copying the manager's list lets additional subtypes be appended without changing the
        // list the manager returned.
        final ArrayList<InputMethodSubtype> all =
                new ArrayList<>(RichInputMethodManager.getInstance().getAllSubtypes());
        for (final InputMethodSubtype subtype : additional) {
            // contains relies on InputMethodSubtype equality, so an additional subtype equal to a
            // declared one is not added twice.
            if (!all.contains(subtype)) all.add(subtype);
        }
        return markAdditionalSubtypes(all, enabled);
    }

    public static List<InputMethodSubtype> subtypesOf(final List<SettingsSubtype> subtypes) {
        return toInputMethodSubtypes(subtypes);
    }

    /**
     * Subtypes built by additionalSubtypes always carry this key in their extra value.
     */
    @UsedForTesting
    public static boolean isAdditionalSubtype(final InputMethodSubtype subtype) {
        return subtype.containsExtraValueKey("isAdditionalSubtype");
    }

    /**
     * The key joins locale and layout name, then appends the extra value with the
     * "isAdditionalSubtype" and "KeyboardLayoutSet=" entries merged in. markAdditionalSubtypes
     * uses it to compare subtypes from different lists.
     */
    public static String subtypeKey(final InputMethodSubtype subtype) {
        final String locale = subtype.getLocale();
        final String kbdLayoutSetName = SubtypeLocaleUtils.getKeyboardLayoutSetName(subtype);
        final String extraValue = StringUtils.appendToCommaSplittableText("KeyboardLayoutSet="
                + kbdLayoutSetName, StringUtils.appendToCommaSplittableText(
                        "isAdditionalSubtype",
                        subtype.getExtraValue()));
        final String baseStr = locale + ":" + kbdLayoutSetName;
        // If the merged extra value is empty, the key is just "locale:layout".
        return (extraValue.isEmpty() ? baseStr : baseStr + ":" + extraValue);
    }
}
