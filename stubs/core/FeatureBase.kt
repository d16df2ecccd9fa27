// Stand-in for the Datadog Android SDK's SdkFeature (the base of its features), which the registry here
// does not serve: a feature builds its upload side (createStore) and storage side (createComponent)
// from its options, and setup() registers it under its key with the serializer of its events.
package core

import android.content.Context
import component.Component
import config.Config
import persistence.Serializer
import upload.Store
import java.util.concurrent.ConcurrentHashMap

abstract class FeatureBase {
    @Volatile
    private var serializer: Serializer<Any?>? = null

    abstract fun setup(context: Context)

    abstract fun createStore(config: Config.Options): Store

    abstract fun createComponent(context: Context, config: Config.Options): Component

    // The context is taken as the callers pass it; keeping the feature under its key needs none.
    @Suppress("UNUSED_PARAMETER")
    fun register(context: Context, name: String, serializer: Serializer<Any?>) {
        this.serializer = serializer
        registered[name] = this
    }

    private companion object {
        val registered = ConcurrentHashMap<String, FeatureBase>()
    }
}
