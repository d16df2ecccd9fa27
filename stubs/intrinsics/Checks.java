// Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name the SDK's response adapter
// factory uses; areEqual hands on to the real class.
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
