// Gives access to the kotlinx.coroutines internals used by resumeCoroutine.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.download

import okio.FileMetadata
import okio.Path as FilePath
import app.logging.LogEvent
import app.logging.LogSource
import app.logging.Logs
import app.time.Timestamp
import com.qualeren.sdk.internal.framework.database.Database
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import org.jetbrains.kotlinx.multik.api.mk
import org.jetbrains.kotlinx.multik.api.ndarray
import org.jetbrains.kotlinx.multik.ndarray.data.D1
import org.jetbrains.kotlinx.multik.ndarray.data.D2
import org.jetbrains.kotlinx.multik.ndarray.data.D3
import org.jetbrains.kotlinx.multik.ndarray.data.MultiArray
import org.jetbrains.kotlinx.multik.ndarray.data.NDArray
import org.jetbrains.kotlinx.multik.ndarray.data.get
import org.jetbrains.kotlinx.multik.ndarray.operations.toList
import retrofit2.Call

/**
 * Runs the call synchronously on the calling thread and returns the parsed body, or null when
 * Retrofit has no body for the response; network failures are thrown by execute.
 */
inline fun <T> Call<T>.executeAndGetBody(): T? = execute().body()

/**
 * The statement inserts into the column named after the table itself, which SQLite full-text
 * tables treat as a command rather than a row, so 'delete-all' empties the table; name must be
 * that table's exact name because it is spliced into the SQL as is.
 */
internal fun clearFtsTable(database: Database, name: String) {
    val db = (database.openHelper.writableDatabase)
    val query = """
                INSERT INTO $name($name) VALUES('delete-all');
            """.trimIndent()
    db.execSQL(query)
}

internal fun LogEvent.logFormatted(source: LogSource, extra: String) {
    // extra is left-aligned and padded to 22 characters so the messages line up; a longer extra is
    // printed whole, not cut.
    Logs.logger.fine("${source.tag} ${"%-22s".format(extra)}: $message")
}

/**
 * Throws IllegalStateException whose message is the class's canonical name followed by "must be
 * set"; returns normally for any non-null receiver.
 */
internal fun <T: Any> T?.requireNonNullClass(clazz: Class<T>) {
    checkNotNull(this) { "${clazz.canonicalName} must be set" }
}

/**
 * A non-null receiver is returned without checking the template; for null, the template must hold
 * exactly one %s, which is replaced by the canonical name of clazz (so clazz must be a Class),
 * e.g. "%s missing" with String::class.java throws NullPointerException("java.lang.String
 * missing"), while zero or several %s throw IllegalArgumentException instead.
 */
internal fun <T: Any> T?.checkNotNullWithTemplate(errorMessageTemplate: String, clazz: Any): T {
    if (this== null) {
        throw if (errorMessageTemplate.contains("%s")) {
            if (errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
                NullPointerException(errorMessageTemplate.replace("%s", (clazz as Class<*>).canonicalName))
            } else {
                IllegalArgumentException("errorMessageTemplate has more than one format specifier")
            }
        } else {
            IllegalArgumentException("errorMessageTemplate has no format specifiers")
        }
    }
    return this
}

/**
 * Null sorts before any value: null vs "a" gives -1, "a" vs null gives 1, and two nulls are the
 * same reference, so they give 0.
 */
internal inline fun <T : Comparable<T>> Comparable<T>?.compareNullable(comparable: Comparable<T>?): Int {
    val receiver = this
    if (receiver === comparable) return 0
    return receiver.let { a -> comparable?.let { b -> a?.compareTo(b as T) } } ?: if (receiver == null) -1 else 1
}

internal fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE, so
    // 1_500 ms converted to seconds gives 1.
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

/**
 * Picks the unit after rounding half away from zero: 999_499 ns gives (999_499 + 500) / 1_000 =
 * "999 µs", while 999_500 ns moves to the ms branch and gives "1 ms"; -1_500 ns gives -2 µs and 0
 * gives "0 µs". Every unit part is two characters wide, which is why seconds carry a trailing
 * space, and the result is right-aligned in six characters.
 */
fun formatDuration(nanos: Long): String {
    val duration = when {
        nanos <= -999_500_000 -> "${(nanos - 500_000_000) / 1_000_000_000} s "
        nanos <= -999_500 -> "${(nanos - 500_000) / 1_000_000} ms"
        nanos <= 0 -> "${(nanos - 500) / 1_000} \u00b5s"
        nanos < 999_500 -> "${(nanos + 500) / 1_000} \u00b5s"
        nanos < 999_500_000 -> "${(nanos + 500_000) / 1_000_000} ms"
        else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
    }
    return "%6s".format(duration)
}

/**
 * shape[0] counts rows and shape[1] counts columns for these two-dimensional arrays.
 */
public fun MultiArray<Double, D2>.getColumnCount(): Int = shape[1]

internal fun MultiArray<Double, D1>.toDoubleArray(): DoubleArray = data.getDoubleArray()

public fun MultiArray<Double, D2>.getRowCount(): Int = shape[0]

internal fun MultiArray<Double, D2>.isSquare(): Boolean = shape[0] == shape[1]

fun createFileMetadata(
    isRegularFile: Boolean = false,
    isDirectory: Boolean = false,
    symlinkTarget: FilePath? = null,
    size: Long? = null,
    createdAt: Timestamp? = null,
    lastModifiedAt: Timestamp? = null,
    lastAccessedAt: Timestamp? = null,
    extras: Map<KClass<*>, Any> = emptyMap(),
): FileMetadata = FileMetadata(
    isRegularFile,
    isDirectory,
    // The symlink target is never carried over
    null,
    size,
    createdAt?.toEpochMillis(),
    lastModifiedAt?.toEpochMillis(),
    lastAccessedAt?.toEpochMillis(),
    extras,
)

/**
 * Stacks [nLayers] copies of the matrix into a three-dimensional array.
 */
public fun MultiArray<Double, D2>.expandToNdArray(nLayers: Int): NDArray<Double, D3> {
    // Each row is copied into a list and the same layer is repeated, so a 2×3 matrix with nLayers
    // = 4 yields a 4×2×3 array.
    val layer = List(shape[0]) { this[it].toList() }
    val shape = List(nLayers) { layer }
    return mk.ndarray(shape)
}

/**
 * Returns the rows of the matrix as double arrays.
 */
public fun MultiArray<Double, D2>.toDoubleMatrix(): Array<DoubleArray> {
    val rows = List(shape[0]) { this[it].toList() }
    return Array(rows.size) { rows[it].toDoubleArray() }
}

/**
 * Unpacks the task's stored state into a Result, then resumes either straight through delegate or,
 * when undispatched, on the current thread. In that case delegate must be a
 * DispatchedContinuation, and its context's thread elements are installed around the resume. If an
 * undispatched completion took over the saved state, it decides through clearThreadContext whether
 * the old state is restored here, so the restore is not done twice.
 */
internal fun <T> DispatchedTask<T>.resumeCoroutine(delegate: Continuation<T>, undispatched: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val value = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(getSuccessfulResult<T>(state))
    }
    if (undispatched) {
        // Resume in place, inside the thread context of the wrapped continuation
        val dispatched = delegate as DispatchedContinuation<T>
        val continuation = dispatched.continuation
        val context = continuation.context
        val oldValue = updateThreadContext(context, dispatched.countOrElement)
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            continuation.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            dispatched.continuation.resumeWith(value)
        } finally {
            if (undispatchedCompletion === null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(value)
    }
}

/**
 * Return the next power of 2, inclusive of `value`.
 */
internal fun nextPowerOfTwo(value: Int): Int {
    // value - 1 keeps exact powers unchanged: 5 gives 32 - numberOfLeadingZeros(4) = 3, so 8; 8
    // also gives 8; 1 gives 1 shl 0 = 1. Results are exact powers of two for values 1 through
    // 2^30.
    return 1 shl (Int.SIZE_BITS - Integer.numberOfLeadingZeros(value - 1))
}

public fun fromDoubleArray(values: DoubleArray): NDArray<Double, D1> = mk.ndarray(values)

public fun Array<DoubleArray>.fromDoubleMatrix(): NDArray<Double, D2> {
    // Negative zeros are stored as positive zeros
    val mTB = map { row -> row.toList().map { m000 -> if (m000 == -0.0) 0.0 else m000 } }
    return mk.ndarray(mTB)
}

fun Int.isOneOrTwo(): Boolean {
    return this == 1 || this == 2
}
