/*
 * A script function that takes exactly one argument, evaluates it in the calling context and uses
 * its string form as the API name. A registered factory builds the value. Only ScriptFunction
 * results are cached, so other values are rebuilt on every call. A name with no factory yields
 * UNDEFINED each time.
 */
package app.measurement;

import script.ScriptContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The "require" function, which looks up API implementations by name and caches the functions it creates. */
public final class RequireFunction extends ScriptFunction {
    public final ApiRegistry apis;
    public final Map cache;

    public RequireFunction(ApiRegistry apis) {
        super("require");
        this.cache = new HashMap<>();
        this.apis = apis;
    }

    @Override
    public final ScriptValue execute(ScriptContext context, List args) {
        ArgChecks.checkArgCount("require", 1, args);
        final String name = context.evaluate((ScriptValue) args.get(0))
                .toString();

        // A cached function is returned before the registry is consulted, so its factory runs at
        // most once per name.
        if (this.cache.containsKey(name)) {
            return (ScriptValue) this.cache.get(name);
        }

        final ApiRegistry registry = this.apis;
        ScriptValue value;
        if (registry.factories.containsKey(name)) {
            final Callable factory = (Callable) registry.factories
                    .get(name);
            try {
                value = (ScriptValue) factory.call();
            } catch (Exception e) {
                // The factory's exception is replaced and not chained, so only the API name
                // reaches the caller.
                throw new IllegalStateException(
                        (new StringBuilder(24))
                                .append("Failed to create API implementation: ")
                                .append(name).toString());
            }
        } else {
            value = ScriptValue.UNDEFINED;
        }

        if (value instanceof ScriptFunction) {
            this.cache.put(name, (ScriptFunction) value);
        }

        return value;
    }
}
