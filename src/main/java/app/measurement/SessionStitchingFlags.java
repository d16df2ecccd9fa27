/*
 * Three boolean queries about session stitching: overall, client dev, and service.
 */
package app.measurement;

public interface SessionStitchingFlags {
    boolean isSessionStitchingEnabled();

    boolean isClientDevStitchingEnabled();

    boolean isServiceStitchingEnabled();
}
