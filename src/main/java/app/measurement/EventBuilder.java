/*
 * An f1_2 builder whose two constructors both pass f0_2.u() to the superclass, so the
 * ConstructorMarker argument changes nothing.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.f1_2;

import util.ConstructorMarker;

public final class EventBuilder extends f1_2 implements MessageView {
  public EventBuilder() {
    super(com.google.android.gms.internal.measurement.f0_2.u());
  }
    /**
     *
     * @param variable not used
     */
  public EventBuilder(ConstructorMarker variable) {
    super(com.google.android.gms.internal.measurement.f0_2.u());
  }
}
