// Stand-in for kotlin.text.StringsKt (replace$default of StringsJVM) under the renamed name that
// app/location uses; hands on to the real function (mask bit 2, value 4, leaves ignoreCase at its
// default, false).
package textutil;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
