/*
 * Returns an iterator over a one-element list holding an AndroidDispatcherFactory; any failure
 * building it is rethrown as ServiceConfigurationError.
 */
package coroutines.dispatchers;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class MainDispatcherLoader {

    public static Iterator loadMainDispatcher() {
        try {
            return Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

}
