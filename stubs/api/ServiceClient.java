// Stand-in for com.google.android.gms.common.api.GoogleApi under the renamed name that app/location
// uses; extends the real class (Settings ~ GoogleApi.Settings, built through its real Builder).
package api;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.Preconditions;

public abstract class ServiceClient<O extends Api.ApiOptions> extends GoogleApi<O> {
    // The attribution tag GoogleApi fixes at construction (getContextAttributionTag()).
    public final String tag;

    public ServiceClient(Context context, ServiceApi<O> api, O options, Settings settings) {
        super(context, api.api, options, settings.settings);
        this.tag = getContextAttributionTag();
    }

    public static final class Settings {
        final GoogleApi.Settings settings;

        // The real Builder offers no account (it always passes null), so only null is accepted.
        public Settings(StatusExceptionMapper mapper, Account account, Looper looper) {
            Preconditions.checkArgument(account == null, "GoogleApi.Settings takes no account");
            this.settings = new GoogleApi.Settings.Builder().setMapper(mapper).setLooper(looper).build();
        }
    }
}
