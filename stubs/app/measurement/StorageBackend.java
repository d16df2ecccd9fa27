// Stand-in for okio.FileSystem as the type RecordStore is handed, under the name app/measurement
// uses; implemented by the fileio.FileSystem stand-in.
package app.measurement;

public interface StorageBackend {
}
