/*
 * Base for remote calls that run against a LocationServiceClient and complete a Boolean task
 * source. The enabled flag starts true.
 */
package app.location;

import com.google.android.gms.common.api.internal.RemoteCall;

import locationimpl.LocationServiceClient;
import tasks.TaskSource;

public abstract class LocationRemoteCall implements RemoteCall<LocationServiceClient, TaskSource<Boolean>> {
   public boolean enabled = true;
}
