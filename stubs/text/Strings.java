// Stand-in for the two-string concatenation (StringBuilder append / append / toString) that the
// compiled code calls under this renamed name; it does the concatenation itself.
package text;

public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
