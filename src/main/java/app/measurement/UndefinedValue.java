/*
 * Converts to NaN as a number, "undefined" as a string and false as a boolean. getKeys returns
 * null. Invoking any method throws IllegalStateException naming that method. Cloning returns the
 * shared ScriptValue.UNDEFINED.
 */
package app.measurement;

import script.ScriptContext;

import java.util.Iterator;
import java.util.List;

/**
 * The undefined value.
 */
public final class UndefinedValue implements ScriptValue {

    @Override
    public final Double toNumber() {
        return Double.NaN;
    }

    @Override
    public final String toString() {
        return "undefined";
    }

    @Override
    public final Boolean toBoolean() {
        return false;
    }

    @Override
    public final Iterator getKeys() {
        return null;
    }

    @Override
    public final ScriptValue invoke(
            final String str, final ScriptContext context, final List args) {
        throw new IllegalStateException(String.format("Undefined has no function %s", str));
    }

    @Override
    public final ScriptValue clone() {
        return ScriptValue.UNDEFINED;
    }

    /**
     * Any UndefinedValue equals any other, so a separate instance still compares equal to
     * ScriptValue.UNDEFINED.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        return obj instanceof UndefinedValue;
    }
}
