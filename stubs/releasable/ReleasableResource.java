// Stand-in for java.io.Closeable under the renamed name that app/resource uses: it is the real
// interface, with close() declared without a checked exception as the resource handles implement it.
package releasable;

import java.io.Closeable;

public interface ReleasableResource extends Closeable {
    @Override
    void close();
}
