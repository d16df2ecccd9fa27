// Stand-in for the Play-services measurement script value interface (obfuscated zzap) under the
// name app/measurement uses: the conversions and method call every script value answers.
package app.measurement;

import java.util.Iterator;
import java.util.List;

import script.ScriptContext;

public interface ScriptValue {
    ScriptValue UNDEFINED = new UndefinedValue();

    Double toNumber();

    String toString();

    Boolean toBoolean();

    Iterator getKeys();

    ScriptValue invoke(String name, ScriptContext context, List args);

    ScriptValue clone();
}
