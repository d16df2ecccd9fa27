/*
 * Marker interface for a binder-backed location listener. It adds nothing to IInterface.
 */
package app.location;

import android.os.IInterface;

public interface ILocationListener extends IInterface {
}
