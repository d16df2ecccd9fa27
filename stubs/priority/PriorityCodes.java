// Stand-in for com.google.android.datatransport.runtime.util.PriorityMapping under the renamed name the
// merged callbacks use; fromValue hands on to valueOf.
package priority;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class PriorityCodes {
    private PriorityCodes() {
    }

    public static Priority fromValue(int value) {
        return PriorityMapping.valueOf(value);
    }
}
