// Stand-in for play-services-location's location service client (the GmsClient that is
// com.google.android.gms.internal.location.zzda in 21.0.1) under the renamed name that app/location
// uses; zzda is final, so this holds a real one and hands every Api.Client call on to it.
package locationimpl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.internal.location.zzda;

import api.ApiConnection;
import api.ServiceApi;
import common.ClientDetails;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Set;

/**
 * Unlike the real client, which is itself a GmsClient, this class only holds one. The calls below
 * reach that client, but casting this object to BaseGmsClient fails, because it extends no class.
 */
public class LocationServiceClient implements ServiceApi.Client {
    private final zzda client;
    // The registry of the location requests registered through this client.
    public final ListenerRegistry registry = new ListenerRegistry();

    // The 21.0.1 client takes no service name, so the name is not passed on.
    public LocationServiceClient(Context context, Looper looper, ApiConnection.Callbacks callbacks,
            ApiConnection.FailureListener failureListener, String serviceName, ClientDetails clientDetails) {
        this.client = new zzda(context, looper, clientDetails.settings, callbacks, failureListener);
    }

    @Override public int getMinApkVersion() { return client.getMinApkVersion(); }
    @Override public Intent getSignInIntent() { return client.getSignInIntent(); }
    @Override public IBinder getServiceBrokerBinder() { return client.getServiceBrokerBinder(); }
    @Override public String getEndpointPackageName() { return client.getEndpointPackageName(); }
    @Override public String getLastDisconnectMessage() { return client.getLastDisconnectMessage(); }
    @Override public Set<Scope> getScopesForConnectionlessNonSignIn() { return client.getScopesForConnectionlessNonSignIn(); }
    @Override public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) { client.connect(callbacks); }
    @Override public void disconnect() { client.disconnect(); }
    @Override public void disconnect(String reason) { client.disconnect(reason); }
    @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { client.dump(prefix, fd, writer, args); }
    @Override public void getRemoteService(IAccountAccessor accessor, Set<Scope> scopes) { client.getRemoteService(accessor, scopes); }
    @Override public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) { client.onUserSignOut(callbacks); }
    @Override public boolean isConnected() { return client.isConnected(); }
    @Override public boolean isConnecting() { return client.isConnecting(); }
    @Override public boolean providesSignIn() { return client.providesSignIn(); }
    @Override public boolean requiresAccount() { return client.requiresAccount(); }
    @Override public boolean requiresGooglePlayServices() { return client.requiresGooglePlayServices(); }
    @Override public boolean requiresSignIn() { return client.requiresSignIn(); }
    @Override public Feature[] getAvailableFeatures() { return client.getAvailableFeatures(); }
    @Override public Feature[] getRequiredFeatures() { return client.getRequiredFeatures(); }
}
