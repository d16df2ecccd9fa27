// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus under the name that app/util uses for its
// error messages; hands on to the real method.
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static String concat(String prefix, Object value, String suffix) {
        return Intrinsics.stringPlus(Intrinsics.stringPlus(prefix, value), suffix);
    }
}
