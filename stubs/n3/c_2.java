// Stand-in for kotlin.jvm.internal.Intrinsics under the shortened name the code uses; hands on to the
// real class: a areEqual, e checkNotNullExpressionValue, f checkNotNullParameter, l stringPlus,
// n throwUninitializedPropertyAccessException.
package n3;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    private c_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static String l(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }

    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
