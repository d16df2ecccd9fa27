// Stand-in for com.google.android.datatransport.Encoding under the renamed name
// app.callbacks.TaskDispatcher uses; the real class is final, so this holds the real encoding.
package transport;

import com.google.android.datatransport.Encoding;

public final class PayloadEncoding {
    private final Encoding real;

    public PayloadEncoding(Encoding real) {
        this.real = real;
    }
}
