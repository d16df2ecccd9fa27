// Stand-in for kotlin.jvm.internal.Intrinsics under the renamed name app/measurement/RecordStore
// uses; hands on to the real class.
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    // stringPlus
    public static String concat(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    // checkNotNullExpressionValue
    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
