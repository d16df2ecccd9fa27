/*
 * Base for a data-binding class that holds a failure-message text view and a packs list.
 * Subclasses pass both views in, and the views stay fixed after construction.
 */
package keyboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PacksBindingBase extends ViewDataBinding {
    public PacksBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView failedMessage, RecyclerView packs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.failedMessage = failedMessage;
        this.packs = packs;
    }

    public final TextView failedMessage;
    public final RecyclerView packs;

    public static final int layoutId = 0;
}
