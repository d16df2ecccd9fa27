// Stand-in for the Datadog SDK's internal SDK logger (RuntimeUtilsKt.sdkLogger), which the registry here
// does not serve: logging.Logger takes it as the tag, so it is the SDK log prefix Datadog logs under.
package core;

public final class LogTags {
    public static final String TAG = "DD_LOG";

    private LogTags() {
    }
}
