// Stand-in for the Play-services phenotype URI helper (obfuscated zzhq in play-services-measurement)
// under the name app/measurement uses: the phenotype content URI of a package, cached per package.
package app.measurement;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class ConfigUris {
    private static final Map<String, Uri> URIS = new HashMap<>();

    private ConfigUris() {
    }

    public static synchronized Uri forPackage(String packageName) {
        Uri uri = URIS.get(packageName);
        if (uri == null) {
            uri = Uri.parse("content://com.google.android.gms.phenotype/".concat(Uri.encode(packageName)));
            URIS.put(packageName, uri);
        }
        return uri;
    }
}
