// Stand-in for com.google.android.datatransport.runtime.TransportContext under the shortened name the
// code uses; extends the real class, so that it can be handed to the real WorkScheduler.
package g6;

import com.google.android.datatransport.runtime.TransportContext;

public abstract class r_2 extends TransportContext {
}
