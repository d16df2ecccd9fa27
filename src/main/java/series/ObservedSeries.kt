/*
 * Reads and parses the whole file once, at construction, with a new Moshi, so I/O or JSON errors
 * surface from the constructor.
 */
package series

import com.qualeren.sdk.ml.internal.viterbi.data.StateConfiguration
import com.squareup.moshi.Moshi
import java.io.File

/** The Viterbi model's state configuration (hmm_states.json). */
class ObservedSeries<T>(file: File) {
    @JvmField
    val value: StateConfiguration? = Moshi.Builder().build().adapter(StateConfiguration::class.java).fromJson(file.readText())
}
