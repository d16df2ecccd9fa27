package com.qualeren.keyboard.inputmethod.latin.utils;

import android.content.res.Resources;

public final class ResourceUtils {
    private ResourceUtils() {}

    /** The item of a string array at the given index. */
    public static String getArrayItem(final Resources res, final int arrayId, final int index) {
        return res.getStringArray(arrayId)[index];
    }

    /**
     * In an array of "key,value" items, the value of the item whose key is given; an empty string
     * when no item has that key.
     */
    public static String findByKey(final Resources res, final int arrayId, final String key) {
        for (final String item : res.getStringArray(arrayId)) {
            final int comma = item.indexOf(',');
            if (comma > 0 && item.substring(0, comma).equals(key)) return item.substring(comma + 1);
        }
        return "";
    }
}
