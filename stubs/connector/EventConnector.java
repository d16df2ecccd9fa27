// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnector under the name the code
// uses; only its listener type is used.
package connector;

import receiver.EventReceiver;

public interface EventConnector {
    /** Stand-in for AnalyticsConnector.AnalyticsConnectorListener (via EventReceiver). */
    interface Listener extends EventReceiver {
    }
}
