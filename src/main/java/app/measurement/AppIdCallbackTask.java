/*
 * Runs one of two remote measurement calls on the host's service interface, chosen by taskType. A
 * taskType of 0 asks for the cached app instance id, and any other value asks for the current
 * screen name. Both pass the ServiceFactory callback, which receives the answer. b instead hands
 * that same callback a null result. The host's serviceInterface must already be set when a runs.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.s_2;

import java.util.Objects;

public final class AppIdCallbackTask extends s_2 {
  public final MeasurementHost service;
  public final ServiceFactory callback;
  public final int taskType;

  public AppIdCallbackTask(MeasurementHost host, ServiceFactory cachedServices, int taskType) {
    super(host, true);
    this.taskType = taskType;
    // Every branch stores the same two values, so taskType changes only which call a and b make,
    // never the fields.
    switch (taskType) {
      case 0:
        this.service = host;
        this.callback = cachedServices;
        break;
      default:
        this.service = host;
        this.callback = cachedServices;
        break;
    }
  }

  @Override
  public final void a() throws RemoteException {
    switch (taskType) {
      case 0:
        k_2 appIdService = this.service.serviceInterface;
        // A missing service interface fails here with a NullPointerException carrying "null
        // reference", before any remote call is made.
        Objects.requireNonNull(appIdService, "null reference");
        appIdService.getCachedAppInstanceId(this.callback);
        return;
      default:
        k_2 screenService = this.service.serviceInterface;
        Objects.requireNonNull(screenService, "null reference");
        screenService.getCurrentScreenName(this.callback);
        return;
    }
  }

  @Override
  public final void b() {
    switch (taskType) {
      case 0:
        callback.setResult(null);
        return;
      default:
        callback.setResult(null);
        return;
    }
  }
}
