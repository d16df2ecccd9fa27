package time.chrono;

import temporal.TemporalDate;
import temporal.TimeUnitType;

import common.ChronoAbstractBase;

public abstract class AbstractTemporalArithmetic extends ChronoAbstractBase implements TemporalDate {

  public AbstractTemporalArithmetic() {
    super(1);
  }

  /**
   * -Long.MIN_VALUE overflows back to MIN_VALUE, so it is applied as plus(MAX_VALUE) then plus(1).
   */
  @Override
  public TemporalDate minus(long amountToSubtract, TimeUnitType unit) {
    // MIN_VALUE can't be the argument because of the way negation works.
    return amountToSubtract == Long.MIN_VALUE ? plus(Long.MAX_VALUE, unit).plus(1, unit)
                                              : plus(-amountToSubtract, unit);
  }
}
