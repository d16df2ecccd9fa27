/*
 * Client builder for LocationServices.API. Each build returns a new LocationServiceClient named
 * "locationServices", made from the given context, looper, callbacks, failure listener and client
 * details.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import api.ApiConnection;
import api.ServiceApi;
import common.ClientDetails;
import locationimpl.LocationServiceClient;

public final class LocationClientFactory extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientDetails clientDetails, Object options, ApiConnection.Callbacks callbacks, ApiConnection.FailureListener failureListener) {
        // Casting options to None throws ClassCastException for any other options type.
        ServiceApi.Options.None noOptions = (ServiceApi.Options.None) options;
        return new LocationServiceClient(context, looper, callbacks, failureListener, "locationServices", clientDetails);
    }
}
