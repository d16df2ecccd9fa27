/*
 * Builds and caches the keyboards of one layout for a locale, width, row height and numbers-row
 * choice. getKeyboard checks a static cache and calls build only on a miss. build reads the rows
 * from XML: the symbol rows alone, or an optional numbers row followed by the layout. It then
 * places the keys on a grid ten units wide, centring shorter rows and uppercasing letters for the
 * shifted element. The cache is shared by every instance and locked on the map itself. refresh
 * clears it and has the KeyboardSwitcher reload.
 */
package com.qualeren.keyboard.inputmethod.keyboard;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.calsara.wrc.keyboard.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The keyboards of one layout (qwerty, azerty, qwertz) for one locale, width and row height:
 * letters, shifted letters and symbols, read from res/xml and laid out in rows. Built keyboards
 * are cached until the cache is cleared.
 */
public final class KeyboardLayoutSet {
    /**
     * Keyed as in getKeyboard. Entries stay until clearKeyboardCache runs.
     */
    private static final HashMap<String, Keyboard> sKeyboardCache = new HashMap<>();

    public final Context context;
    public final String layoutName;
    public final Locale locale;
    public final int width;
    public final int rowHeight;
    public final boolean numbersRow;

    public KeyboardLayoutSet(final Context context, final String layoutName, final Locale locale,
            final int width, final int rowHeight, final boolean numbersRow) {
        this.context = context;
        this.layoutName = layoutName;
        this.locale = locale;
        this.width = width;
        this.rowHeight = rowHeight;
        this.numbersRow = numbersRow;
    }

    /** Forgets the built keyboards, e.g. after the numbers row was turned on or off. */
    public static void clearKeyboardCache() {
        synchronized (sKeyboardCache) {
            sKeyboardCache.clear();
        }
    }

    /** Rebuilds the keyboard that is shown, with the settings as they are now. */
    public static void refresh() {
        // The cache is cleared first so the reload builds new keyboards instead of finding cached
        // ones.
        clearKeyboardCache();
        KeyboardSwitcher.getInstance().reloadKeyboard();
    }

    public Keyboard getKeyboard(final int elementId) {
        // Every field except context goes into the key, for example
        // "qwerty:en_US:1080:150:true:0". Two sets that differ only in context therefore share
        // keyboards.
        final String cacheKey = layoutName + ":" + locale + ":" + width + ":" + rowHeight + ":"
                + numbersRow + ":" + elementId;
        // The build runs inside the lock, so concurrent callers asking for the same key build it
        // once.
        synchronized (sKeyboardCache) {
            Keyboard keyboard = sKeyboardCache.get(cacheKey);
            if (keyboard == null) {
                keyboard = build(elementId);
                sKeyboardCache.put(cacheKey, keyboard);
            }
            return keyboard;
        }
    }

    private int layoutXml() {
        // Any other name, including "qwerty", gets the qwerty rows.
        switch (layoutName) {
            case "azerty": return R.xml.mocha_kbd_azerty;
            case "qwertz": return R.xml.mocha_kbd_qwertz;
            default: return R.xml.mocha_kbd_qwerty;
        }
    }

    private Keyboard build(final int elementId) {
        final List<List<KeySpec>> rows = new ArrayList<>();
        // The symbols keyboard ignores both numbersRow and layoutName.
        if (elementId == Keyboard.ELEMENT_SYMBOLS) {
            rows.addAll(readRows(R.xml.mocha_kbd_symbols));
        } else {
            if (numbersRow) rows.addAll(readRows(R.xml.mocha_kbd_numbers_row));
            rows.addAll(readRows(layoutXml()));
        }
        // Only the shifted alphabet uppercases letters.
        final boolean shifted = elementId == Keyboard.ELEMENT_ALPHABET_SHIFTED;
        // One unit is a tenth of the width, for example 108 px for a width of 1080.
        final float unit = width / 10f;
        final List<Key> keys = new ArrayList<>();
        int y = 0;
        for (final List<KeySpec> row : rows) {
            // Adds up the row's widths in units. The next line starts x at half of what is left
            // over, for example (10 - 9) * 108 / 2 = 54 for a 9-unit row.
            float rowUnits = 0;
            for (final KeySpec spec : row) rowUnits += spec.width;
            // Shorter rows are centred.
            float x = (10f - rowUnits) * unit / 2;
            for (final KeySpec spec : row) {
                // Each width is rounded on its own, and x moves on by the rounded value. For
                // example, 1.5 units at 108 px gives 162.
                final int keyWidth = Math.round(spec.width * unit);
                // Only letters change. The label is uppercased in the keyboard's locale and the
                // code becomes its first code point, so "a" becomes "A" with code 65.
                final boolean upper = shifted && Character.isLetter(spec.code);
                final String label = upper ? spec.label.toUpperCase(locale) : spec.label;
                final int code = upper ? label.codePointAt(0) : spec.code;
                // Function codes get fixed labels in place of the XML label.
                keys.add(new Key(code, functionalLabel(code, elementId, label), spec.longPressCode,
                        Math.round(x), y, keyWidth, rowHeight));
                x += keyWidth;
            }
            // The keyboard's height ends up as the number of rows times rowHeight, for example 4
            // rows of 150 give 600.
            y += rowHeight;
        }
        return new Keyboard(elementId, locale, keys, width, y);
    }

    /**
     * Only the switch key depends on the element: it reads "ABC" on the symbols keyboard and
     * "?123" on the others.
     */
    private static String functionalLabel(final int code, final int elementId, final String label) {
        switch (code) {
            case Key.CODE_SHIFT: return "\u21E7";
            case Key.CODE_DELETE: return "\u232B";
            case Key.CODE_SWITCH_ALPHA_SYMBOL:
                return elementId == Keyboard.ELEMENT_SYMBOLS ? "ABC" : "?123";
            case Key.CODE_LANGUAGE_SWITCH: return "\uD83C\uDF10";
            case Key.CODE_ENTER: return "\u23CE";
            case Key.CODE_SPACE: return "";
            default: return label;
        }
    }

    /** A key as the XML describes it, before it is placed. */
    private static final class KeySpec {
        int code;
        String label;
        int longPressCode;
        /**
         * A key with no width attribute is one unit wide.
         */
        float width = 1f;
    }

    /**
     * Counts only Row and Key start tags; a Key that comes before any Row is ignored. Parser
     * errors are rethrown as IllegalStateException with the resource id, and the parser is closed
     * in every case.
     */
    private List<List<KeySpec>> readRows(final int xmlId) {
        final List<List<KeySpec>> rows = new ArrayList<>();
        try (XmlResourceParser parser = context.getResources().getXml(xmlId)) {
            List<KeySpec> row = null;
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("Row".equals(parser.getName())) {
                    row = new ArrayList<>();
                    rows.add(row);
                } else if ("Key".equals(parser.getName()) && row != null) {
                    row.add(readKey(parser));
                }
            }
        } catch (final XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read keyboard layout " + xmlId, e);
        }
        return rows;
    }

    private static KeySpec readKey(final XmlResourceParser parser) {
        final KeySpec spec = new KeySpec();
        final String code = parser.getAttributeValue(null, "code");
        final String label = parser.getAttributeValue(null, "label");
        final String longPress = parser.getAttributeValue(null, "longPress");
        final String width = parser.getAttributeValue(null, "width");
        if (code == null) {
            // With no code attribute, the code is the first code point of the label, so such a key
            // needs a label.
            spec.code = label.codePointAt(0);
        } else {
            switch (code) {
                case "shift": spec.code = Key.CODE_SHIFT; break;
                case "delete": spec.code = Key.CODE_DELETE; break;
                case "symbols": spec.code = Key.CODE_SWITCH_ALPHA_SYMBOL; break;
                case "language": spec.code = Key.CODE_LANGUAGE_SWITCH; break;
                case "space": spec.code = Key.CODE_SPACE; break;
                case "enter": spec.code = Key.CODE_ENTER; break;
                // Any other code must be a decimal integer, or parseInt throws.
                default: spec.code = Integer.parseInt(code); break;
            }
        }
        // With no label, a positive code supplies its own character (code "65" gives "A"); other
        // codes get an empty label.
        spec.label = label != null ? label
                : spec.code > 0 ? new String(Character.toChars(spec.code)) : "";
        // The long press keeps only the first code point of the attribute.
        if (longPress != null) spec.longPressCode = longPress.codePointAt(0);
        if (width != null) spec.width = Float.parseFloat(width);
        return spec;
    }
}
