/*
 * Base class for receiving location results. onLocationResult ignores them unless a subclass
 * overrides it.
 */
package app.location;

import com.google.android.gms.location.LocationResult;

public abstract class LocationCallback {
  public void onLocationResult(LocationResult locationResult) {
  }
}
