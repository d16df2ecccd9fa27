// Stand-in for okio.RealBufferedSink under the renamed name the code uses, whose buffer is read
// as a field; hands on to the real buffered sink.
package fileio;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.Sink;
import okio.Timeout;

public final class FileWriter implements Sink {
    private final BufferedSink delegate;
    // bufferField
    public final Buffer buffer;

    public FileWriter(BufferedSink delegate) {
        this.delegate = delegate;
        this.buffer = delegate.getBuffer();
    }

    public void writeLong(long value) throws IOException {
        delegate.writeLong(value);
    }

    public void emit() throws IOException {
        delegate.emit();
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
