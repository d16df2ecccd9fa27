// Stand-in for androidx.core.content.ContextCompat (its Api21Impl and Api23Impl parts) under the
// shortened name the code uses; hands on to the real ContextCompat.
package d0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    public static final class c_2 {
        private c_2() {
        }

        // getDrawable
        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class d_2 {
        private d_2() {
        }

        // getSystemService
        public static <T> T b(Context context, Class<T> serviceClass) {
            return ContextCompat.getSystemService(context, serviceClass);
        }
    }
}
