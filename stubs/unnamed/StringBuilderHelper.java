// Stand-in for the outlined StringBuilder helper under the renamed name the generated MiviLor item
// binding calls: newBuilder starts a java.lang.StringBuilder with the given text.
package unnamed;

public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
