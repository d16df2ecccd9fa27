// Stand-in for okio's system file system (okio.FileSystem.SYSTEM) under the renamed name the code
// uses; every member hands on to the real FileSystem.SYSTEM.
package localfs;

import fileio.FileHandle;
import fileio.FilePath;
import fileio.FileSystem;

import java.io.IOException;

public final class LocalFileSystem extends FileSystem {
    // Kotlin default-argument constructor form: bit 0 of defaults set means the first argument is
    // left at its default, the system file system.
    public LocalFileSystem(okio.FileSystem fileSystem, int defaults) {
        super((defaults & 1) != 0 || fileSystem == null ? okio.FileSystem.SYSTEM : fileSystem);
    }

    public okio.Sink sink(FilePath file, boolean mustCreate) throws IOException {
        return delegate.sink(file.path, mustCreate);
    }

    public FileHandle openReadOnly(FilePath file) throws IOException {
        return new FileHandle(delegate.openReadOnly(file.path));
    }

    public FileHandle openReadWrite(FilePath file, boolean mustCreate, boolean mustExist) throws IOException {
        return new FileHandle(delegate.openReadWrite(file.path, mustCreate, mustExist));
    }

    public void createDirectory(FilePath dir, boolean mustCreate) throws IOException {
        delegate.createDirectory(dir.path, mustCreate);
    }
}
