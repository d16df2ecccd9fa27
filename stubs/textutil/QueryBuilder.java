// Stand-in for the outlined `new StringBuilder(String)` helper under the renamed name that tensorflow
// calls; hands on to java.lang.StringBuilder.
package textutil;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
