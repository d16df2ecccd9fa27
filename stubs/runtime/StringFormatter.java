// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus under the renamed name that app/glide uses for
// its error messages; hands on to the real method.
package runtime;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
