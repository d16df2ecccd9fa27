// Stand-in for the Datadog Android SDK's PayloadDecoration, which the registry here does not serve:
// DEFAULT is JSON_ARRAY_DECORATION, events joined by ',' between '[' and ']'; NEW_LINE is
// NEW_LINE_DECORATION, events one a line.
package logcore;

public enum LogFormat {
    DEFAULT("[", "]", ","),
    NEW_LINE("", "", "\n");

    public final String prefix;
    public final String suffix;
    public final String separator;

    LogFormat(String prefix, String suffix, String separator) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.separator = separator;
    }
}
