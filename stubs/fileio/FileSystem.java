// Stand-in for okio.FileSystem under the renamed name the code uses; hands on to a real FileSystem.
package fileio;

import app.measurement.StorageBackend;

import java.io.IOException;

public abstract class FileSystem implements StorageBackend {
    protected final okio.FileSystem delegate;

    protected FileSystem(okio.FileSystem delegate) {
        this.delegate = delegate;
    }

    public final boolean exists(FilePath path) throws IOException {
        return delegate.exists(path.path);
    }
}
