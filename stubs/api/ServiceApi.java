// Stand-in for com.google.android.gms.common.api.Api under the renamed name that app/location uses
// (Options ~ Api.ApiOptions, Options.None/NONE ~ NoOptions/NO_OPTIONS, Key ~ Api.ClientKey, Client ~
// Api.Client, ClientBuilder ~ Api.AbstractClientBuilder); the real Api is final, so this wraps one.
package api;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import common.ClientDetails;

public final class ServiceApi<O extends Api.ApiOptions> {
    public final Api<O> api;

    public <C extends Api.Client> ServiceApi(String name, ClientBuilder<C, O> builder, Key<C> key) {
        this.api = new Api<>(name, builder, key.key);
    }

    public interface Options extends Api.ApiOptions {
        None NONE = new None();

        // The real NoOptions is final with a hidden constructor, so this is its own no-options class.
        final class None implements Api.ApiOptions.NotRequiredOptions, Options {
            private None() {
            }
        }
    }

    public interface Client extends Api.Client {
    }

    public static final class Key<C extends Api.Client> {
        final Api.ClientKey<C> key = new Api.ClientKey<>();
    }

    public abstract static class ClientBuilder<C extends Api.Client, O> extends Api.AbstractClientBuilder<C, O> {
        public abstract C buildClient(Context context, Looper looper, ClientDetails clientDetails, Object options,
                ApiConnection.Callbacks callbacks, ApiConnection.FailureListener failureListener);

        // GoogleApi builds clients through this method; it hands on to the renamed form above.
        @Override
        public C buildClient(Context context, Looper looper, ClientSettings settings, O options,
                ConnectionCallbacks callbacks, OnConnectionFailedListener failureListener) {
            ApiConnection.Callbacks connection = new ApiConnection.Callbacks() {
                @Override
                public void onConnected(Bundle hint) {
                    callbacks.onConnected(hint);
                }

                @Override
                public void onConnectionSuspended(int cause) {
                    callbacks.onConnectionSuspended(cause);
                }
            };
            return buildClient(context, looper, new ClientDetails(settings), options, connection,
                    failureListener::onConnectionFailed);
        }
    }
}
