/*
 * Holds the single API descriptor that LocationClient binds to, built with LocationClientFactory
 * and a new key.
 */
package app.location;

import api.ServiceApi;

public class LocationServices {
    public static final ServiceApi<ServiceApi.Options.None> API = new ServiceApi<>("LocationServices.API", new LocationClientFactory(), new ServiceApi.Key<>());

}
