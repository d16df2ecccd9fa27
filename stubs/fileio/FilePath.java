// Stand-in for okio.Path under the renamed name the code uses; wraps the real Path.
package fileio;

public final class FilePath {
    public static final Companion Companion = new Companion();

    public final okio.Path path;

    public FilePath(okio.Path path) {
        this.path = path;
    }

    // null for a root or a single-segment relative path
    public FilePath parent() {
        okio.Path parent = path.parent();
        return parent == null ? null : new FilePath(parent);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FilePath && path.equals(((FilePath) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }

    public static final class Companion {
        private Companion() {
        }

        public FilePath get(String path, boolean normalize) {
            return new FilePath(okio.Path.Companion.get(path, normalize));
        }
    }
}
