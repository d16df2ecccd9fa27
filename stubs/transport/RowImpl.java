// Stand-in for com.google.android.datatransport.runtime.AutoValue_TransportContext under the renamed
// name the merged callbacks use. Its Builder's extras field is package-private there (the code
// writes it directly, as payload); build() hands it and the rest on to the real builder.
package transport;

import com.google.android.datatransport.runtime.TransportContext;

public final class RowImpl {
    private RowImpl() {
    }

    public static final class Builder extends Row.Builder {
        public byte[] payload;

        Builder() {
        }

        public TransportContext build() {
            return real.setExtras(payload).build();
        }
    }
}
