// Stand-in for the string value of the Play-services measurement script runtime (an obfuscated
// internal) under the name app.measurement.ConcatenatingIterator yields: a string that converts to a
// number and a boolean as the script language does, keyed by its character indices, and immutable.
package app.measurement;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.IntStream;

import script.ScriptContext;

public final class ProductDao implements ScriptValue {
    private final String value;

    public ProductDao(String value) {
        this.value = value;
    }

    @Override
    public Double toNumber() {
        if (value.isEmpty()) {
            return 0.0;
        }
        try {
            return Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public Boolean toBoolean() {
        return !value.isEmpty();
    }

    @Override
    public Iterator getKeys() {
        return new ConcatenatingIterator(IntStream.range(0, value.length()).iterator(), Collections.emptyIterator());
    }

    @Override
    public ScriptValue invoke(String name, ScriptContext context, List args) {
        throw new IllegalArgumentException(String.format("%s is not a function", name));
    }

    @Override
    public ScriptValue clone() {
        return this;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProductDao && ((ProductDao) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
