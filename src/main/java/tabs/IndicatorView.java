/*
 * Plain View subclass that only forwards its Context to the View constructor.
 */
package tabs;

import android.content.Context;
import android.view.View;

public class IndicatorView
extends View {
    public IndicatorView(Context context) {
        super(context);
    }
}
