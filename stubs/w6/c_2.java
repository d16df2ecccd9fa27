// Stand-in for com.google.android.gms.common.Feature under the shortened name the code uses; it is
// the real class.
package w6;

import com.google.android.gms.common.Feature;

public class c_2 extends Feature {
    public c_2(String name, long version) {
        super(name, version);
    }
}
