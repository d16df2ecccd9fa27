// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus as the renamed code calls it for an index
// message (util.Messages.withIndex); hands on to the real method.
package util;

import kotlin.jvm.internal.Intrinsics;

public final class Messages {
    private Messages() {
    }

    public static String withIndex(String prefix, int index) {
        return Intrinsics.stringPlus(prefix, index);
    }
}
