// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding-adapters, not
// served) under the shortened name the code uses: a = setText, which sets the text only when it
// differs from what the view shows.
package u0;

import android.text.TextUtils;
import android.widget.TextView;

public final class a_2 {
    private a_2() {
    }

    public static void a(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
