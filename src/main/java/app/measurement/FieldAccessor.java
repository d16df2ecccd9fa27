package app.measurement;

/**
 * Abstract strategy for writing a long or an object into a target, with two shared implementations
 * created at class load.
 */
public abstract class FieldAccessor {
    public static final FieldAccessor LONG_ACCESSOR = new LongFieldAccessor();
    public static final FieldAccessor OBJECT_ACCESSOR = new ObjectFieldAccessor();

    public abstract void putLong(Object target, long value);

    /**
     * Only the object write takes an explicit offset; putLong has none.
     */
    public abstract void putObject(Object target, Object value, long offset);
}
