/*
 * Contract for forwarding timestamped events and looking up sessions, plus enabled and
 * session-presence checks.
 */
package app.crashlytics;

import payload.LogPayload;

public interface CrashlyticsDelegate {

    void logEvent(String origin, String name, long timestampMillis, LogPayload params);

    ComponentHost getSession(String crashInfo);

    boolean isEnabled();

    boolean hasSession(String sessionId);
}
