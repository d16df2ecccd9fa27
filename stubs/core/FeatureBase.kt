// Stand-in for the Datadog Android SDK's SdkFeature (the base of its features), which the registry here
// does not serve: initialize() builds a feature's storage side (createComponent, its persistenceStrategy)
// and upload side (createStore) from its options, runs setup(), which registers it under its key with
// the serializer of its events, and then uploads the stored batches every few seconds, deleting each
// batch the intake took; uploadStoredBatches() runs one such pass.
package core

import android.content.Context
import component.Component
import config.Config
import persistence.Serializer
import upload.Store
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class FeatureBase {
    @Volatile
    private var serializer: Serializer<Any?>? = null

    private val initialized = AtomicBoolean(false)

    private var scheduledUploads: ScheduledFuture<*>? = null

    lateinit var persistenceStrategy: Component
        private set

    lateinit var uploader: Store
        private set

    abstract fun setup(context: Context)

    abstract fun createStore(config: Config.Options): Store

    abstract fun createComponent(context: Context, config: Config.Options): Component

    fun initialize(context: Context, config: Config.Options) {
        if (initialized.get()) return
        persistenceStrategy = createComponent(context, config)
        uploader = createStore(config)
        setup(context)
        initialized.set(true)
        scheduledUploads?.cancel(false)
        scheduledUploads = uploads.scheduleWithFixedDelay({ uploadStoredBatches() }, UPLOAD_DELAY_MS, UPLOAD_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    fun isInitialized(): Boolean = initialized.get()

    /** Uploads the stored batches oldest first, stopping at the first the intake doesn't take. */
    fun uploadStoredBatches() {
        while (true) {
            val batch = persistenceStrategy.readBatch() ?: return
            if (!uploader.upload(batch.value)) return
            persistenceStrategy.confirm(batch.key)
        }
    }

    // The context is taken as the callers pass it; keeping the feature under its key needs none.
    @Suppress("UNUSED_PARAMETER")
    fun register(context: Context, name: String, serializer: Serializer<Any?>) {
        this.serializer = serializer
        registered[name] = this
    }

    private companion object {
        const val UPLOAD_DELAY_MS = 5_000L

        val registered = ConcurrentHashMap<String, FeatureBase>()

        val uploads: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "feature-upload").apply { isDaemon = true }
        }
    }
}
