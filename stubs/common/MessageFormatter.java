// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus under the renamed name that time.chrono uses;
// hands on to the real method.
package common;

import kotlin.jvm.internal.Intrinsics;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
