// Stand-in for the Kotlin string extensions (kotlin.text.StringsKt: contains, substringAfterLast) under
// the renamed name the compiled Kotlin code calls; hands on to the real functions. The last int is
// Kotlin's default-argument mask (bit 1: ignoreCase defaults to false / missing defaults to the string).
package text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, char c, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, c, (mask & 2) == 0 && ignoreCase);
    }

    public static String substringAfterLast(String text, String delimiter, String missing, int mask) {
        return StringsKt.substringAfterLast(text, delimiter, (mask & 2) != 0 ? text : missing);
    }
}
