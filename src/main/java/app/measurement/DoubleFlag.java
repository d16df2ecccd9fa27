/*
 * Defines a double-valued config flag under one fixed key, turning raw string values into Double
 * when they are read.
 */
package app.measurement;

public final class DoubleFlag extends ConfigFlag {
    public DoubleFlag(FlagFactory flag, Double defaultValue) {
        super(flag, "measurement.test.double_flag", defaultValue);
    }

    @Override
    public final Object parse(Object value) {
        try {
            // Example: "2.5" yields 2.5, while "abc" throws NumberFormatException and ends in the
            // catch below.
            return Double.parseDouble((String) value);
        } catch (NumberFormatException e) {
            getKey();
            // Unparsable values fall back to null
            return null;
        }
    }
}
