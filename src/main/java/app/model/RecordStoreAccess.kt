package app.model

import app.measurement.RecordStore
import fileio.FilePath
import okio.FileSystem
import okio.Path
import okio.buffer

/*
 * The bandit's history as BanditAgent reads it from the record store: the three record files as
 * okio paths on the system file system, the record width (mode) and the record limit (timestamp).
 */
internal val Tile.records: RecordStore get() = shape
internal val Tile.windowSize: Int get() = size

internal val RecordStore.fileSystem: FileSystem get() = FileSystem.SYSTEM
internal val RecordStore.actionsPath: Path get() = actionsFile().path
internal val RecordStore.rewardsPath: Path get() = rewardsFile().path
internal val RecordStore.contextsPath: Path get() = contextsFile().path
internal val RecordStore.contextSize: Int get() = mode
internal val RecordStore.maxRecords: Long get() = timestamp

internal fun RecordStore.appendDoubles(path: Path, values: DoubleArray) {
    fileSystem.appendingSink(path).buffer().use { sink -> values.forEach { sink.writeLong(java.lang.Double.doubleToLongBits(it)) } }
}

internal fun RecordStore.delete(path: Path) = fileSystem.delete(path)

internal fun RecordStore.readRecords(path: Path, indices: List<Long>, size: Int): List<ByteArray> =
    readBlocks(FilePath(path), indices, size)
