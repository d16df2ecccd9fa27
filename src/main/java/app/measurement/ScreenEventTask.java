/*
 * Runs one of three remote calls on the host's service interface, chosen by taskType. A taskType
 * of 0 gets the GMP app id, 1 generates an event id, and any other value gets the current screen
 * class. Each call passes the ServiceFactory callback, which receives the answer. b gives that
 * callback a null result, whatever the taskType. The host's serviceInterface must be non-null when
 * a runs, or requireNonNull throws a NullPointerException with "null reference".
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.s_2;

import java.util.Objects;

public final class ScreenEventTask extends s_2 {
  public final MeasurementHost service;
  public final ServiceFactory callback;
  public final int taskType;

  public ScreenEventTask(MeasurementHost host, ServiceFactory cachedServices, int taskType) {
    super(host, true);
    this.taskType = taskType;
    // All three branches store the same two values, so a taskType of 0 is built here just as 1 and
    // 2 are; only a and b act on taskType.
    switch (taskType) {
      case 1:
        this.service = host;
        this.callback = cachedServices;
        break;
      case 2:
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
        k_2 gmpService = this.service.serviceInterface;
        Objects.requireNonNull(gmpService, "null reference");
        gmpService.getGmpAppId(this.callback);
        return;
      case 1:
        k_2 eventService = this.service.serviceInterface;
        Objects.requireNonNull(eventService, "null reference");
        eventService.generateEventId(this.callback);
        return;
      default:
        k_2 screenService = this.service.serviceInterface;
        Objects.requireNonNull(screenService, "null reference");
        screenService.getCurrentScreenClass(this.callback);
        return;
    }
  }

  @Override
  public final void b() {
    switch (taskType) {
      case 1:
        callback.setResult(null);
        return;
      case 2:
        callback.setResult(null);
        return;
      default:
        callback.setResult(null);
        return;
    }
  }
}
