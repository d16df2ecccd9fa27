// Stand-in for com.google.android.datatransport.runtime.EventInternal under the renamed name
// app.callbacks.TaskDispatcher uses; extends the real class and hands each property on to the real
// event it wraps. toBuilder() gives a Builder (the real EventInternal.Builder) that keeps added
// metadata and hands the rest on to the real event's builder; build() wraps the real result.
package events;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a real EventInternal and hands each property on to it. Its builder shows only metadata
 * added through it, copied into the real builder at build(), unlike the real builder, which starts
 * with the event's metadata; equality is by identity, unlike the real AutoValue event.
 */
public class EventRecord extends EventInternal {
    private final EventInternal real;

    public EventRecord(EventInternal real) {
        this.real = real;
    }

    @Override
    public String getTransportName() {
        return real.getTransportName();
    }

    @Override
    public Integer getCode() {
        return real.getCode();
    }

    @Override
    public EncodedPayload getEncodedPayload() {
        return real.getEncodedPayload();
    }

    @Override
    public long getEventMillis() {
        return real.getEventMillis();
    }

    @Override
    public long getUptimeMillis() {
        return real.getUptimeMillis();
    }

    @Override
    protected Map<String, String> getAutoMetadata() {
        return real.getMetadata();
    }

    @Override
    public Builder toBuilder() {
        return new Builder(real.toBuilder());
    }

    public static final class Builder extends EventInternal.Builder {
        private final EventInternal.Builder real;
        private Map<String, String> added = new HashMap<>();

        Builder(EventInternal.Builder real) {
            this.real = real;
        }

        @Override
        public Builder setTransportName(String name) {
            real.setTransportName(name);
            return this;
        }

        @Override
        public Builder setCode(Integer code) {
            real.setCode(code);
            return this;
        }

        @Override
        public Builder setEncodedPayload(EncodedPayload payload) {
            real.setEncodedPayload(payload);
            return this;
        }

        @Override
        public Builder setEventMillis(long millis) {
            real.setEventMillis(millis);
            return this;
        }

        @Override
        public Builder setUptimeMillis(long millis) {
            real.setUptimeMillis(millis);
            return this;
        }

        @Override
        protected Builder setAutoMetadata(Map<String, String> metadata) {
            added = metadata;
            return this;
        }

        @Override
        protected Map<String, String> getAutoMetadata() {
            return added;
        }

        @Override
        public EventRecord build() {
            for (Map.Entry<String, String> entry : added.entrySet()) {
                real.addMetadata(entry.getKey(), entry.getValue());
            }
            return new EventRecord(real.build());
        }
    }
}
