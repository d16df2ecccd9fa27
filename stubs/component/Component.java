// Stand-in for the Datadog Android SDK's PersistenceStrategy, which the registry here does not serve: the
// storage side that a feature builds (core.FeatureBase.createComponent). getWriter() takes the feature's
// events to store; readBatch() gives the oldest stored batch as the payload to upload, and confirm()
// drops it once uploaded.
package component;

import java.io.File;
import java.util.Map;

public interface Component {
    h4.c_2<c5.a_2> getWriter();

    /** The oldest stored batch, its file and its payload; null when nothing is stored. */
    Map.Entry<File, byte[]> readBatch();

    void confirm(File batch);
}
