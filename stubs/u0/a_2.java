// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not
// served) under the shortened name the code uses: a = setText, which hands on to the stand-in under
// the library's own name.
package u0;

import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class a_2 {
    private a_2() {
    }

    public static void a(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
