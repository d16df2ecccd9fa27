// Stand-in for com.google.android.gms.measurement.api.AppMeasurementSdk (the measurement event bus)
// under the name the code uses; hands on to the real SDK instance.
package measurement;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventSource {
    public final AppMeasurementSdk sdk;

    public EventSource(AppMeasurementSdk sdk) {
        this.sdk = sdk;
    }

    public void addListener(OnEventListener listener) {
        sdk.registerOnMeasurementEventListener(listener);
    }

    /** Stand-in for AppMeasurementSdk.OnEventListener. */
    public interface OnEventListener extends AppMeasurementSdk.OnEventListener {
    }
}
