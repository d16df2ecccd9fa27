// Stand-in for the Datadog Android SDK's BatchFilePersistenceStrategy, which the registry here does not
// serve: the storage side that writes a feature's events in batches to the files its orchestrator
// (logfiles.FileLogStorage) picks, on the given executor, serialized and decorated as given. It only keeps
// what it is built from.
package logcomponents

import logcore.EmojiVibe
import logcore.LogFormat
import logfiles.FileLogStorage
import logwrapper.LogWrapper
import persistence.Serializer
import java.util.concurrent.ExecutorService

open class ComponentHost<T>(
    private val storage: FileLogStorage,
    private val executor: ExecutorService,
    private val serializer: Serializer<T>,
    private val format: LogFormat,
    private val logger: LogWrapper
) : EmojiVibe
