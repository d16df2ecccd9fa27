// Stand-in for com.google.firebase.encoders.proto.ProtobufEncoder (firebase-encoders-proto is not on the
// class path; firebase-messaging 22.0.0 keeps its own configured copy internal) under the renamed name
// app.callbacks.ValueMapper uses: write() is encode(value, stream), handing on to the real
// MessagingClientEventExtension.writeTo(), which runs that proto encoder.
package streaming;

import documents.Document;
import java.io.IOException;
import java.io.OutputStream;

public final class StreamWriter {
    public void write(Document document, OutputStream stream) throws IOException {
        document.extension.writeTo(stream);
    }
}
