// Stand-in for the Datadog Android SDK's PayloadDecoration, which the registry here does not serve:
// DEFAULT is JSON_ARRAY_DECORATION, events joined by ',' between '[' and ']'.
package logcore;

public enum LogFormat {
    DEFAULT("[", "]", ",");

    public final String prefix;
    public final String suffix;
    public final String separator;

    LogFormat(String prefix, String suffix, String separator) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.separator = separator;
    }
}
