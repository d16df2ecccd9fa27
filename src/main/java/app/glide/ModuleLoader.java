/*
 * Loads the named class, calls its no-argument constructor and checks that the result is a
 * GlideModule; every failure surfaces as an unchecked exception.
 */
package app.glide;

import java.lang.reflect.InvocationTargetException;

import com.bumptech.glide.module.GlideModule;
import runtime.StringFormatter;

// Instantiates {@link GlideModule} implementations by class name.
@Deprecated
public final class ModuleLoader {
    public static GlideModule instantiate(final String className) {
        final Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // An unknown class name becomes an IllegalArgumentException carrying the lookup
            // failure as its cause.
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            module = (clazz.getDeclaredConstructor().newInstance());
        } catch (InstantiationException e) {
            // reportInstantiationFailure always throws, so the throw null after it is never
            // reached; it only ends the branch so that module counts as assigned after the try.
            reportInstantiationFailure(clazz, e);
            throw null;
        } catch (IllegalAccessException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            reportInstantiationFailure(clazz, e);
            throw null;
        }

        // A class that loads and constructs but is not a GlideModule is rejected here.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException(StringFormatter.format("Expected instanceof GlideModule, but found: ", module));
        }
        return (GlideModule) module;
    }

    public static void reportInstantiationFailure(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
