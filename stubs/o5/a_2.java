// Stand-in for a class of the Datadog Android SDK, which the registry here does not serve: c() gives the
// directory that the SDK keeps its files in, the app's own files directory.
package o5;

import android.content.Context;

import java.io.File;

public final class a_2 {
    private a_2() {
    }

    public static File c(Context context) {
        return context.getFilesDir();
    }
}
