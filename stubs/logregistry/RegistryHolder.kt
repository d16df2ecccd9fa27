// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: the holder of
// the attributes that the SDK's internal logs carry. create() makes an empty one; instance is the one in
// use.
package logregistry

import java.util.concurrent.ConcurrentHashMap

class RegistryHolder private constructor() {
    val attributes = ConcurrentHashMap<String, Any>()

    companion object {
        @Volatile
        @JvmStatic
        var instance: RegistryHolder = RegistryHolder()

        @JvmStatic
        fun create(): RegistryHolder = RegistryHolder()
    }
}
