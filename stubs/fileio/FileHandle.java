// Stand-in for okio.FileHandle under the renamed name the code uses, which reads its closed flag
// under the handle's lock and casts its sources to HandleSource; hands on to a real FileHandle.
package fileio;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Source;
import okio.Timeout;

/**
 * Hands each call on to a real okio FileHandle, which does its own closed and open-stream checks;
 * the closed flag here is set only by close(), under this handle's lock.
 */
public final class FileHandle implements Closeable {
    private final okio.FileHandle delegate;
    // guarded by this
    public boolean closed;

    public FileHandle(okio.FileHandle delegate) {
        this.delegate = delegate;
    }

    public int read(long fileOffset, byte[] array, int arrayOffset, int byteCount) throws IOException {
        return delegate.read(fileOffset, array, arrayOffset, byteCount);
    }

    public long size() throws IOException {
        return delegate.size();
    }

    public void resize(long size) throws IOException {
        delegate.resize(size);
    }

    public Sink sink(long fileOffset) throws IOException {
        return delegate.sink(fileOffset);
    }

    public Source source(long fileOffset) throws IOException {
        return new HandleSource(delegate.source(fileOffset));
    }

    @Override
    public void close() throws IOException {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        delegate.close();
    }

    // okio.FileHandle.FileHandleSource
    public static final class HandleSource implements Source {
        private final Source source;

        HandleSource(Source source) {
            this.source = source;
        }

        @Override
        public long read(Buffer sink, long byteCount) throws IOException {
            return source.read(sink, byteCount);
        }

        @Override
        public Timeout timeout() {
            return source.timeout();
        }

        @Override
        public void close() throws IOException {
            source.close();
        }
    }
}
