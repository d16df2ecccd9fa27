// Stand-in for the outlined `new StringBuilder(String)` helper under the renamed name that the code
// calls; hands on to java.lang.StringBuilder.
package unnamed;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    // The same helper under the name ModelFilesDownloadWorker calls.
    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
