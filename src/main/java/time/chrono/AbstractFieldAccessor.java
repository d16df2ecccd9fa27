package time.chrono;

import era.EraDate;
import org.threeten.bp.chrono.Era;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQuery;
import temporal.QueryKeys;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import common.ChronoAbstractBase;
import common.MessageFormatter;

/**
 * Field access for an era. Among ChronoFieldType fields only ERA is supported, and it is read from
 * EraDate.value, so subclasses must be EraDate or the casts fail.
 */
public abstract class AbstractFieldAccessor extends ChronoAbstractBase implements Era {

  public AbstractFieldAccessor() {
    super(1);
  }

  /**
   * {@inheritDoc}
   *
   * @implSpec
   *  This implementation returns the era value for {@link ChronoField#ERA};
   *  otherwise it checks {@link #getLong(TemporalField)} against the field's range.
   */
  @Override
  @SuppressWarnings("all")
  public int get(TemporalField field) {
    if (field == ChronoField.ERA) {
      // ERA returns before the range check.
      return ((EraDate) this).value;
    }
    return range(field).checkValidIntValue(getLong(field), field);
  }

  /**
   * {@inheritDoc}
   *
   * @implSpec
   * Among {@link ChronoField} fields only {@link ChronoField#ERA} is supported;
   * any other field is asked directly.
   */
  @Override
  public boolean isSupported(TemporalField field) {
    if (field instanceof ChronoField) {
      return field == ChronoField.ERA;
    }
    // A null field reports unsupported instead of throwing.
    return field != null && field.isSupportedBy(this);
  }

  /**
   * {@inheritDoc}
   *
   * @implSpec
   * This implementation returns the era value for {@link ChronoField#ERA},
   * rejects every other {@link ChronoField} and lets other fields read the value.
   */
  @Override
  public long getLong(TemporalField field) {
    if (field == ChronoField.ERA) {
      return ((EraDate)this).value;
    }
    if (field instanceof ChronoField) {
      // Every ChronoField other than ERA is rejected, matching isSupported.
      throw new UnsupportedTemporalTypeException(MessageFormatter.concat("Unsupported field: ", field));
    }
    // Fields outside ChronoField compute their own value from this object.
    return field.getFrom(this);
  }

  /**
   * {@inheritDoc}
   *
   * @implSpec
   * This implementation answers the precision query with {@link ChronoUnit#ERAS},
   * returns null for the chronology, zone, offset, date and time queries,
   * and otherwise lets the query evaluate this object.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <R> R query(TemporalQuery<R> query) {
    if (query == QueryKeys.PRECISION) {
      return (R) ChronoUnit.ERAS;
    }
    if (query == QueryKeys.CHRONOLOGY ||
      query == QueryKeys.ZONE ||
      query == QueryKeys.ZONE_ID ||
      query == QueryKeys.OFFSET ||
      query == QueryKeys.LOCAL_DATE ||
      query == QueryKeys.LOCAL_TIME) {
      // An era has no chronology, zone, offset, date or time of its own, so these queries answer
      // null.
      return null;
    }
    return query.queryFrom(this);
  }

  /**
   * {@inheritDoc}
   *
   * @implSpec
   * This implementation sets {@link ChronoField#ERA} on the temporal to this era's value.
   */
  @Override
  public Temporal adjustInto(Temporal temporal) {
    return temporal.with(ChronoField.ERA, ((EraDate)this).value);
  }
}
