package time.chrono;

import era.EraDate;
import era.FieldAccessor;

import temporal.ChronoFieldType;
import temporal.EraGroups;
import temporal.Field;
import temporal.FieldQuery;
import temporal.QueryKeys;
import temporal.TemporalDate;
import temporal.UnsupportedFieldException;

import common.ChronoAbstractBase;
import common.MessageFormatter;

/**
 * Field access for an era. Among ChronoFieldType fields only ERA is supported, and it is read from
 * EraDate.value, so subclasses must be EraDate or the casts fail.
 */
public abstract class AbstractFieldAccessor extends ChronoAbstractBase implements FieldAccessor {

  public AbstractFieldAccessor() {
    super(1);
  }

  /**
   * {@inheritDoc}
   *
   * @implSpec
   *  This implementation returns the era value for {@link ChronoFieldType#ERA};
   *  otherwise it checks {@link #getLong(Field)} against the field's range.
   */
  @Override
  @SuppressWarnings("all")
  public int get(Field field) {
    if (field == ChronoFieldType.ERA) {
      // ERA returns before the range check.
      return ((EraDate) this).value;
    }
    return range(field).checkValidIntValue(getLong(field), field);
  }

  /**
   * {@inheritDoc}
   *
   * @implSpec
   * Among {@link ChronoFieldType} fields only {@link ChronoFieldType#ERA} is supported;
   * any other field is asked directly.
   */
  @Override
  public boolean isSupported(Field field) {
    if (field instanceof ChronoFieldType) {
      return field == ChronoFieldType.ERA;
    }
    // A null field reports unsupported instead of throwing.
    return field != null && field.isSupportedBy(this);
  }

  /**
   * {@inheritDoc}
   *
   * @implSpec
   * This implementation returns the era value for {@link ChronoFieldType#ERA},
   * rejects every other {@link ChronoFieldType} and lets other fields read the value.
   */
  @Override
  public long getLong(Field field) {
    if (field == ChronoFieldType.ERA) {
      return ((EraDate)this).value;
    }
    if (field instanceof ChronoFieldType) {
      // Every ChronoFieldType other than ERA is rejected, matching isSupported.
      throw new UnsupportedFieldException(MessageFormatter.concat("Unsupported field: ", field));
    }
    // Fields outside ChronoFieldType compute their own value from this object.
    return field.getFrom(this);
  }

  /**
   * {@inheritDoc}
   *
   * @implSpec
   * This implementation answers the precision query with {@link EraGroups#ERAS},
   * returns null for the chronology, zone, offset, date and time queries,
   * and otherwise lets the query evaluate this object.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <R> R query(FieldQuery<R> query) {
    if (query == QueryKeys.PRECISION) {
      return (R) EraGroups.ERAS;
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
   * This implementation sets {@link ChronoFieldType#ERA} on the temporal to this era's value.
   */
  @Override
  public TemporalDate adjustInto(TemporalDate temporal) {
    return temporal.with(ChronoFieldType.ERA, ((EraDate)this).value);
  }
}
