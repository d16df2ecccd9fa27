// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus under the renamed name
// app.callbacks.FunctionDispatcher uses to build its missing-properties message; hands on to the real
// method.
package strings;

import kotlin.jvm.internal.Intrinsics;

public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static String concat(String prefix, String value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
