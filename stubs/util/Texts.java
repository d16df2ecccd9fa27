// Stand-in for the string-concatenation helper the renamed code calls as util.Texts (Java's
// String.concat); hands on to String.concat.
package util;

public final class Texts {
    private Texts() {
    }

    public static String concat(String first, String second, String third) {
        return first.concat(second).concat(third);
    }
}
