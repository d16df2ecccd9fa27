// Stand-in for kotlin.io.TextStreamsKt under the renamed name app/decode/model uses; eachLine hands on
// to the real forEachLine (reads every line, then closes the reader); readWith reads a JSON file through
// Moshi's JsonReader and closes it.
package fileio;

import com.squareup.moshi.JsonReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import okio.Okio;
import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

public final class FileReaders {
    private FileReaders() {
    }

    public static void eachLine(Reader reader, Function1<? super String, Unit> action) {
        TextStreamsKt.forEachLine(reader, action);
    }

    @SuppressWarnings("unchecked")
    public static <R> R readWith(File file, Object block) throws IOException {
        try (JsonReader reader = JsonReader.of(Okio.buffer(Okio.source(file)))) {
            return (R) ((Function1<? super JsonReader, ?>) block).invoke(reader);
        }
    }
}
