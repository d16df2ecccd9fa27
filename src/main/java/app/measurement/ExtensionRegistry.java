/*
 * Holds extensions in a map and exposes a shared registry that is created lazily. On first use,
 * getInstance installs the immutable EMPTY registry.
 */
package app.measurement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExtensionRegistry {
   public static volatile ExtensionRegistry instance;
   public static volatile ExtensionRegistry alternateInstance;
   public static final ExtensionRegistry EMPTY = new ExtensionRegistry(true);
   public final Map extensions;

   public ExtensionRegistry() {
      this.extensions = new HashMap();
   }

   public static ExtensionRegistry getInstance() {
      ExtensionRegistry registry = instance;
      if (registry == null) {
         synchronized (ExtensionRegistry.class) {
            // The second null check inside the lock stops two racing threads from both installing
            // a registry, and volatile makes the installed value visible to other threads.
            registry = instance;
            if (registry == null) {
               registry = EMPTY;
               instance = registry;
            }
         }
      }
      return registry;
   }

   public ExtensionRegistry(boolean empty) {
      // The flag is ignored; this constructor always gets an immutable empty map.
      this.extensions = Collections.emptyMap();
   }
}
