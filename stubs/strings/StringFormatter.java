// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus under the renamed name the data-binding
// mappers use for their tag messages; hands on to the real method.
package strings;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
