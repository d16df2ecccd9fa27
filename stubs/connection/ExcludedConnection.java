// Stand-in for com.google.android.gms.common.internal.zzt (the marker ConnectionTracker uses for
// connections it does not track) under the renamed name bind.ServiceBindingManager checks; it
// extends the real marker interface.
package connection;

public interface ExcludedConnection extends com.google.android.gms.common.internal.zzt {
}
