// Stand-in for androidx.appcompat.widget.AppCompatImageView under the shortened name the code uses;
// extends the real class.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class o_2 extends AppCompatImageView {
    public o_2(Context context) {
        super(context);
    }

    public o_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public o_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
