/*
 * Keeps records as files of raw 8-byte doubles under one directory, named actions.dat,
 * contexts.dat and rewards.dat. writeDoubles stores values, readBlocks fetches fixed-size groups
 * of them by index, skipFirstHalf drops a file's first half, and the decode methods turn bytes
 * back into doubles. Every file method opens a handle and closes it on every path. It then
 * rethrows the first failure, attaching a close failure to it as suppressed. The three-argument
 * constructor creates the directory tree up front.
 */
package app.measurement;

import checks.Checks;
import collections.LinkedDeque;
import common.VoidResult;
import errors.ErrorReporter;
import okio.Buffer;
import fileio.FileHandle;
import fileio.FilePath;
import fileio.FileSystem;
import fileio.FileWriter;
import okio.Sink;
import okio.Source;
import fileio.Streams;
import localfs.LocalFileSystem;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RecordStore {
    /**
     * File methods cast this to LocalFileSystem, which is what the three-argument constructor
     * creates.
     */
    public final Object store;
    public int mode;
    public long timestamp;
    /**
     * Joined with each file name by Checks.concat; only the three-argument constructor sets it, so
     * the path methods need that constructor.
     */
    public Object directory;

    /**
     * Wraps a given backend and leaves directory, mode and timestamp unset; a null backend throws
     * NullPointerException.
     */
    public RecordStore(StorageBackend store) {
        this.store = Objects.requireNonNull(store);
    }

    /**
     * Writes the values in array order, each as the 8-byte bit pattern of its double, through a
     * buffered sink on path; an empty array writes nothing.
     */
    public void writeDoubles(FilePath path, double[] values) {
        try {
            LocalFileSystem fs = (LocalFileSystem) this.store;
            Objects.requireNonNull(fs);
            Sink bufferedSink = Streams.buffer(fs.sink(path, false));
            Throwable error = null;
            VoidResult done = null;
            try {
                for (double value : values) {
                    // doubleToLongBits maps every NaN to one canonical pattern, so NaN payloads
                    // are not preserved.
                    long bits = Double.doubleToLongBits(value);
                    ((FileWriter) bufferedSink).writeLong(bits);
                }
                done = VoidResult.INSTANCE;
            } catch (Throwable t) {
                error = t;
            }
            // Closing comes after the write attempt on every path; a close failure becomes the
            // thrown error only when writing succeeded, otherwise it is added as suppressed.
            try {
                ((FileWriter) bufferedSink).close();
            } catch (Throwable t2) {
                if (error == null) {
                    error = t2;
                } else {
                    ErrorReporter.addSuppressed(error, t2);
                }
            }
            if (error != null) {
                throw error;
            }
            Checks.checkNotNull(done);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Like contextsFile and rewardsFile, this builds a fresh path from directory on each call.
     */
    public FilePath actionsFile() {
        return FilePath.Companion.get(Checks.concat((String) this.directory, "actions.dat"), false);
    }

    public FilePath contextsFile() {
        return FilePath.Companion.get(Checks.concat((String) this.directory, "contexts.dat"), false);
    }

    /**
     * Returns one block per entry of indices, in the same order, each holding blockSize doubles
     * read from byte offset index*blockSize*8. For example, blockSize 4 and index 3 read bytes 96
     * to 127. Duplicate indices are read twice, and an empty list gives an empty result.
     */
    public List<byte[]> readBlocks(FilePath path, List<Long> indices, int blockSize) {
        try {
            FileHandle handle = ((LocalFileSystem) this.store).openReadOnly(path);
            Throwable error = null;
            List<byte[]> result = null;
            try {
                // This is an int product, so blockSize must stay small enough that blockSize*8
                // fits in an int.
                int byteSize = blockSize * 8;
                List<byte[]> blocks = new ArrayList<>(indices.size());
                for (int i = 0; i < indices.size(); i++) {
                    byte[] block = new byte[byteSize];
                    // The index is widened to long before multiplying, so large indices give
                    // correct offsets.
                    long offset = ((Number) indices.get(i)).longValue() * byteSize;
                    // Checks under the handle's lock that it is still open, throwing
                    // IllegalStateException otherwise.
                    synchronized (handle) {
                        if (!!handle.closed) {
                            throw new IllegalStateException("closed".toString());
                        }
                    }
                    // The count that read returns is not checked, so any bytes it does not fill
                    // keep the zeros that a new array starts with.
                    handle.read(offset, block, 0, byteSize);
                    blocks.add(block);
                }
                result = blocks;
            } catch (Throwable t) {
                error = t;
            }
            try {
                handle.close();
            } catch (Throwable t2) {
                if (error == null) {
                    error = t2;
                } else {
                    ErrorReporter.addSuppressed(error, t2);
                }
            }
            if (error != null) {
                throw error;
            }
            Checks.checkNotNull(result);
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public FilePath rewardsFile() {
        return FilePath.Companion.get(Checks.concat((String) this.directory, "rewards.dat"), false);
    }

    /**
     * Keeps only the second half of the file, moved to its start. For example, a 10-byte file
     * keeps bytes 5 to 9 as bytes 0 to 4. With an odd size such as 11, half is 5 and the final
     * byte is dropped.
     */
    public void skipFirstHalf(FilePath path) {
        try {
            LocalFileSystem fs = (LocalFileSystem) this.store;
            Objects.requireNonNull(fs);
            FileHandle handle = fs.openReadWrite(path, false, false);
            Throwable error = null;
            VoidResult done = null;
            try {
                long half = handle.size() / 2;
                Sink bufferedSource = Streams.buffer(handle.sink(0L));
                Source source = handle.source(half);
                // Copy the second half of the file to its start, then cut the file down to that half.
                long bytesToSkip = half;
                // A single read may return fewer bytes than asked for, so the loop repeats until
                // half bytes are moved. Each chunk is emitted to the handle at once. Hitting the
                // end of the source early throws EOFException.
                while (bytesToSkip > 0) {
                    long bytesRead = ((FileHandle.HandleSource) source).read(((FileWriter) bufferedSource).buffer, bytesToSkip);
                    if (bytesRead == -1) {
                        throw new EOFException();
                    }
                    bytesToSkip -= bytesRead;
                    ((FileWriter) bufferedSource).emit();
                }
                // The file is cut only after the copy loop, so no byte still waiting to be moved
                // is lost.
                handle.resize(half);
                done = VoidResult.INSTANCE;
            } catch (Throwable t) {
                error = t;
            }
            try {
                handle.close();
            } catch (Throwable t2) {
                if (error == null) {
                    error = t2;
                } else {
                    ErrorReporter.addSuppressed(error, t2);
                }
            }
            if (error != null) {
                throw error;
            }
            Checks.checkNotNull(done);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Takes the first 8 bytes as a big-endian long, as okio's Buffer.readLong reads them, and
     * reinterprets them as a double. Extra bytes are ignored, and fewer than 8 throw EOFException.
     */
    public double decodeDouble(byte[] bytes) {
        try {
            Buffer buffer = new Buffer();
            Throwable error = null;
            Double result = null;
            try {
                buffer.write(bytes);
                long bits = buffer.readLong();
                result = Double.longBitsToDouble(bits);
            } catch (Throwable t) {
                error = t;
            }
            if (error != null) {
                throw error;
            }
            Checks.checkNotNull(result);
            return result.doubleValue();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Decodes consecutive 8-byte groups until the buffer is empty. An empty array gives an empty
     * list. A trailing group shorter than 8 bytes makes readLong throw EOFException, and the
     * values already decoded are lost.
     */
    public List<Double> decodeDoubles(byte[] bytes) {
        try {
            Buffer buffer = new Buffer();
            Throwable error = null;
            List<Double> result = null;
            try {
                buffer.write(bytes);
                result = new ArrayList<>();
                while (!buffer.exhausted()) {
                    long bits = buffer.readLong();
                    result.add(Double.longBitsToDouble(bits));
                }
            } catch (Throwable t) {
                error = t;
            }
            if (error != null) {
                throw error;
            }
            Checks.checkNotNull(result);
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged;
        // callers write throw rethrow(t) so the compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * Sets the fields, backs the store with a new LocalFileSystem and makes sure directory exists,
     * creating any missing levels.
     */
    public RecordStore(String directory, int mode, long timestamp) {
        try {
            this.directory = directory;
            this.mode = mode;
            this.timestamp = timestamp;
            this.store = new LocalFileSystem(null, 1);
            FilePath dirPath = FilePath.Companion.get((String) this.directory, false);
            // Create the missing directories, outermost first.
            if (!((FileSystem) this.store).exists(dirPath)) {
                LinkedDeque dirs = new LinkedDeque();
                // Climbs until it reaches an existing ancestor, or until parent returns null,
                // pushing each missing level to the front. For example, with /a existing, /a/b/c
                // pushes c and then b, and the loop below creates b and then c.
                while (dirPath != null && !((FileSystem) this.store).exists(dirPath)) {
                    dirs.addFirst(dirPath);
                    dirPath = dirPath.parent();
                }
                for (FilePath dir : (LinkedDeque<FilePath>) dirs) {
                    Checks.checkNotNullValue(dir, "dir");
                    ((LocalFileSystem) this.store).createDirectory(dir, false);
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
