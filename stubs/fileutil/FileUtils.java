// Stand-in for kotlin.io.FilesKt under the renamed name ModelFilesDownloadWorker calls; hands on to the
// real deleteRecursively.
package fileutil;

import java.io.File;
import kotlin.io.FilesKt;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
