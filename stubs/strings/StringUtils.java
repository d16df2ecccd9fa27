// Stand-in for the Kotlin string extensions (kotlin.text.StringsKt: split, trim) under the renamed name
// the compiled Kotlin code calls; hands on to the real functions. The last int is Kotlin's
// default-argument mask: bit 1 ignoreCase, bit 2 limit (defaults false and 0).
package strings;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static List<String> splitByChars(CharSequence text, char[] delimiters, boolean ignoreCase, int limit,
            int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
