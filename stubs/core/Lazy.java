// Stand-in for kotlin.Lazy under the renamed name ModelFilesDownloadWorker holds its file cache in; it
// is the real interface (getValue / isInitialized).
package core;

public interface Lazy<T> extends kotlin.Lazy<T> {
}
