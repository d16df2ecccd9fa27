package app.errors;

/**
 * The ML SDK's error handler as the file downloader reads it; set with the others by
 * core.ServiceRegistry.
 */
public final class ErrorTracker {
    public static qh.l_2<Throwable, ?> trackError;

    private ErrorTracker() {
    }
}
