/*
 * Location client bound to LocationServices.API with no options. Its settings carry a status
 * exception mapper and the main looper, and they are built once for each instance.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import api.ServiceApi;
import api.ServiceClient;
import com.google.android.gms.common.internal.Preconditions;
import mappers.StatusMapper;

public class LocationClient extends ServiceClient<ServiceApi.Options.None> {
    public LocationClient(Context context) {
        // Binding to LocationServices.API means LocationClientFactory builds the underlying
        // service client.
        super(context, LocationServices.API, ServiceApi.Options.NONE, createSettings());
    }

    // Builds the client settings with the status mapper and the main looper.
    private static ServiceClient.Settings createSettings() {
        // Preconditions rejects a null mapper before the settings object is created.
        StatusMapper mapper = new StatusMapper(2);
        Preconditions.checkNotNull(mapper, "StatusExceptionMapper must not be null.");
        Looper mainLooper = Looper.getMainLooper();
        return new ServiceClient.Settings(mapper, null, mainLooper);
    }
}
