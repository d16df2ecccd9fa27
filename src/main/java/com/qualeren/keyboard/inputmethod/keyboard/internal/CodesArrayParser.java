package com.qualeren.keyboard.inputmethod.keyboard.internal;

/**
 * Reads a list of code points written in hexadecimal and separated by commas, e.g.
 * "1F468,200D,1F469" for one emoji made of three code points.
 */
public final class CodesArrayParser {
    private CodesArrayParser() {}

    /** The text of the code points; throws NumberFormatException when an item is not hexadecimal. */
    public static String parseKeyCodes(final String codesArraySpec) {
        final StringBuilder sb = new StringBuilder();
        for (final String code : codesArraySpec.split(",")) {
            sb.appendCodePoint(Integer.parseInt(code.trim(), 16));
        }
        return sb.toString();
    }
}
