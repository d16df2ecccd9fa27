/*
 * Null-tolerant emptiness checks for collections and maps: a null argument counts as empty, so
 * callers need no separate null check.
 */
package com.qualeren.keyboard.inputmethod.latin.common;

import java.util.Collection;
import java.util.Map;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static boolean isNullOrEmpty(final Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isNullOrEmpty(final Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
