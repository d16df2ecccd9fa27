// Stand-in for the older play-services-location LocationRequestInternal (gone from 21.0.1) under the
// renamed name app/location uses: holds the real LocationRequest and the attribution tag set on it.
package locationimpl;

import com.google.android.gms.location.LocationRequest;

public final class InternalLocationRequest {
    public final LocationRequest request;
    public String tag;

    public InternalLocationRequest(LocationRequest request) {
        this.request = request;
    }
}
