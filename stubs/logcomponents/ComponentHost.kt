// Stand-in for the Datadog Android SDK's BatchFilePersistenceStrategy, which the registry here does not
// serve: the storage side that writes a feature's events, serialized, to the batch files its orchestrator
// (logfiles.FileLogStorage) keeps, on the given executor, and reads a batch back decorated as given
// (the events joined between the format's prefix and suffix).
package logcomponents

import logcore.EmojiVibe
import logcore.LogFormat
import logfiles.FileLogStorage
import logwrapper.LogWrapper
import persistence.Serializer
import java.io.File
import java.util.AbstractMap
import java.util.concurrent.ExecutorService

open class ComponentHost<T>(
    private val storage: FileLogStorage,
    private val executor: ExecutorService,
    private val serializer: Serializer<T>,
    private val format: LogFormat,
    private val logger: LogWrapper
) : EmojiVibe {
    private val writer = object : h4.c_2<T> {
        override fun a(element: T) {
            executor.execute { serializer.serialize(element)?.let { storage.append(it) } }
        }
    }

    // The features built on this store log events (c5.a_2); the writer takes what T the host was made for.
    @Suppress("UNCHECKED_CAST")
    override fun getWriter(): h4.c_2<c5.a_2> = writer as h4.c_2<c5.a_2>

    override fun readBatch(): Map.Entry<File, ByteArray>? {
        val batch = storage.oldestBatch() ?: return null
        val payload = storage.lines(batch).joinToString(format.separator, format.prefix, format.suffix)
        return AbstractMap.SimpleImmutableEntry(batch, payload.toByteArray())
    }

    override fun confirm(batch: File) = storage.delete(batch)
}
