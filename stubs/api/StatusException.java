// Stand-in for com.google.android.gms.common.api.ApiException under the renamed name that
// app/location uses; extends the real class.
package api;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public class StatusException extends ApiException {
    public StatusException(Status status) {
        super(status);
    }
}
