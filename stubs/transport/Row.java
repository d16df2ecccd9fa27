// Stand-in for com.google.android.datatransport.runtime.TransportContext under the renamed name the
// merged callbacks use: newBuilder() is builder(); its Builder wraps the real builder (setName is
// setBackendName). The builder handed out is the AutoValue one (transport.RowImpl.Builder).
package transport;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

public final class Row {
    private Row() {
    }

    public static Builder newBuilder() {
        return new RowImpl.Builder();
    }

    public abstract static class Builder {
        final TransportContext.Builder real = TransportContext.builder();

        Builder() {
        }

        public Builder setName(String name) {
            real.setBackendName(name);
            return this;
        }

        public Builder setPriority(Priority priority) {
            real.setPriority(priority);
            return this;
        }
    }
}
