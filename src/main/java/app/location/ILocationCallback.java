/*
 * Marker interface for a binder-backed location callback. It adds nothing to IInterface.
 */
package app.location;

import android.os.IInterface;

public interface ILocationCallback extends IInterface {
}
