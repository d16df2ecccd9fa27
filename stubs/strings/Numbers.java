// Stand-in for kotlin.text.StringsKt (toDoubleOrNull) under the renamed name app/decode/model uses;
// hands on to the real function.
package strings;

import kotlin.text.StringsKt;

public final class Numbers {
    private Numbers() {
    }

    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
