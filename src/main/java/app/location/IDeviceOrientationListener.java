/*
 * Marker interface for a binder-backed device orientation listener. It adds nothing to IInterface.
 */
package app.location;

import android.os.IInterface;

public interface IDeviceOrientationListener extends IInterface {
}
