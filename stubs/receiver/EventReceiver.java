// Stand-in for com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener
// under the name the code uses; onMessage hands on to onMessageTriggered.
package receiver;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public interface EventReceiver extends AnalyticsConnector.AnalyticsConnectorListener {
    default void onMessage(int id, Bundle extras) {
        onMessageTriggered(id, extras);
    }
}
