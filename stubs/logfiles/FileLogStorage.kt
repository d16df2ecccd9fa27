// Stand-in for the Datadog Android SDK's FeatureFileOrchestrator, which the registry here does not serve:
// it keeps a feature's events in batch files, in the folder named after the feature under the SDK's
// directory (o5.a_2.c), one event a line. The batch being written is closed when a reader takes it.
// Writes and reads hold the storage lock a4.a_2.j.
package logfiles

import android.content.Context
import consent.ConsentProvider
import logwrapper.LogWrapper
import java.io.File
import java.util.concurrent.ExecutorService

class FileLogStorage(
    private val consentProvider: ConsentProvider,
    context: Context,
    name: String,
    private val executor: ExecutorService,
    private val logger: LogWrapper
) {
    private val directory = File(o5.a_2.c(context), name)
    private var sequence = 0L

    fun append(line: String) {
        synchronized(a4.a_2.j) {
            directory.mkdirs()
            File(directory, CURRENT).appendText(line + "\n")
        }
    }

    /** The oldest finished batch, closing the one being written if no other is left. */
    fun oldestBatch(): File? {
        synchronized(a4.a_2.j) {
            val current = File(directory, CURRENT)
            if (finished().isEmpty() && current.length() > 0) {
                current.renameTo(File(directory, String.format("batch-%013d-%06d", System.currentTimeMillis(), sequence++)))
            }
            return finished().firstOrNull()
        }
    }

    fun lines(batch: File): List<String> = synchronized(a4.a_2.j) { batch.readLines().filter { it.isNotEmpty() } }

    fun delete(batch: File) {
        synchronized(a4.a_2.j) { batch.delete() }
    }

    private fun finished(): List<File> =
        directory.listFiles { file -> file.name.startsWith("batch-") }.orEmpty().sortedBy { it.name }

    private companion object {
        const val CURRENT = "current"
    }
}
