// Stand-in for com.google.android.gms.common.internal.ClientSettings under the renamed name that
// app/location uses; the real class is final, so this carries the real settings GoogleApi built.
package common;

import com.google.android.gms.common.internal.ClientSettings;

public final class ClientDetails {
    public final ClientSettings settings;

    public ClientDetails(ClientSettings settings) {
        this.settings = settings;
    }
}
