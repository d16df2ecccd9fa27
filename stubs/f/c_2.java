// Stand-in for androidx.viewbinding.ViewBindings under the shortened name the code uses; hands on to
// the real findChildViewById.
package f;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class c_2 {
    private c_2() {
    }

    // findChildViewById
    public static <T extends View> T a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
