// Stand-in for com.google.android.datatransport.Encoding under the renamed name the merged callbacks
// use; wraps the real encoding (real), whose class is final with a private constructor.
package encoding;

import com.google.android.datatransport.Encoding;

public final class Log {
    public final Encoding real;

    public Log(Encoding real) {
        this.real = real;
    }
}
