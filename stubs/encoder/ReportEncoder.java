// Stand-in for com.google.firebase.encoders.DataEncoder, the type of Crashlytics' report JSON encoder,
// under the renamed name app.callbacks.MultiModeFunction uses; hands on to the real encoder it wraps.
package encoder;

import com.google.firebase.encoders.DataEncoder;
import java.io.IOException;
import java.io.Writer;

public final class ReportEncoder implements DataEncoder {
    private final DataEncoder real;

    public ReportEncoder(DataEncoder real) {
        this.real = real;
    }

    @Override
    public void encode(Object value, Writer writer) throws IOException {
        real.encode(value, writer);
    }

    @Override
    public String encode(Object value) {
        return real.encode(value);
    }
}
