// Stand-in for the outlined `new StringBuilder(String)` helper under the renamed name app/location
// calls; hands on to java.lang.StringBuilder.
package text;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
