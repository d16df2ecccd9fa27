/*
 * Implements minus on top of the subclass's plus by negating the amount. Long.MIN_VALUE, whose
 * negation overflows back to itself, is instead split into two plus calls.
 */
package time.chrono;

import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalUnit;

import common.ChronoAbstractBase;

public abstract class AbstractTemporalArithmetic extends ChronoAbstractBase implements Temporal {

  public AbstractTemporalArithmetic() {
    super(1);
  }

  @Override
  public Temporal minus(long amountToSubtract, TemporalUnit unit) {
    // MIN_VALUE can't be the argument because of the way negation works.
    return amountToSubtract == Long.MIN_VALUE ? plus(Long.MAX_VALUE, unit).plus(1, unit)
                                              : plus(-amountToSubtract, unit);
  }
}
