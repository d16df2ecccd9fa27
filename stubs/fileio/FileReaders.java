// Stand-in for kotlin.io.TextStreamsKt under the renamed name app/decode/model uses; eachLine hands on
// to the real forEachLine (reads every line, then closes the reader).
package fileio;

import java.io.Reader;
import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

public final class FileReaders {
    private FileReaders() {
    }

    public static void eachLine(Reader reader, Function1<? super String, Unit> action) {
        TextStreamsKt.forEachLine(reader, action);
    }
}
