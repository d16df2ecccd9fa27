// Stand-in for okio.Okio (Okio.buffer) under the renamed name the code uses; hands on to the real
// Okio.buffer and returns its sink as a FileWriter.
package fileio;

import okio.Okio;
import okio.Sink;

public final class Streams {
    private Streams() {
    }

    public static Sink buffer(Sink sink) {
        return new FileWriter(Okio.buffer(sink));
    }
}
