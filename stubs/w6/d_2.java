// Stand-in for com.google.android.gms.common.GoogleApiAvailability under the shortened name the code
// uses; it is the real class.
package w6;

import com.google.android.gms.common.GoogleApiAvailability;

public class d_2 extends GoogleApiAvailability {
}
