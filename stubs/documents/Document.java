// Stand-in for com.google.firebase.messaging.reporting.MessagingClientEventExtension (final, so held rather
// than extended) under the renamed name app.callbacks.ValueMapper uses for the event it encodes as proto
// bytes; extension is the real event.
package documents;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public final class Document {
    public final MessagingClientEventExtension extension;

    public Document(MessagingClientEventExtension extension) {
        this.extension = extension;
    }
}
