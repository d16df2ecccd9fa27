// Stand-in for kotlin.text.StringsKt.startsWith under the renamed name the compiled Kotlin code calls;
// hands on to the real function. The last int is Kotlin's default-argument mask (bit 1: ignoreCase
// defaults to false).
package text;

import kotlin.text.StringsKt;

public final class CharSequenceUtils {
    private CharSequenceUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
