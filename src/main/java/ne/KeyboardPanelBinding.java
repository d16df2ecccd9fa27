/*
 * Defines an abstract data-binding class for a panel layout that has a title, a message area, a
 * list, a divider and a failure message with a close button. It exposes those views as final
 * fields for the code that fills them. A subclass finds the inflated views and passes them, in a
 * fixed order, to the constructor.
 */
package ne;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.framework.AbcBarView;

public abstract class KeyboardPanelBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final View divider;
    public final LinearLayout failedMessage;
    public final ImageView failedMessageCloseButton;
    public final TextView failedText;
    public final RecyclerView list;
    public final LinearLayout message;
    public final TextView title;

    /**
     * The abcBar argument is not kept in any field, and failedMessageText is stored as failedText;
     * subclasses must pass views in exactly this order.
     */
    public KeyboardPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, AbcBarView abcBar, View divider, LinearLayout failedMessage, ImageView failedMessageCloseButton, TextView failedMessageText, RecyclerView list, LinearLayout message, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.failedMessage = failedMessage;
        this.failedMessageCloseButton = failedMessageCloseButton;
        this.failedText = failedMessageText;
        this.list = list;
        this.message = message;
        this.title = title;
    }

    public static KeyboardPanelBinding inflate(LayoutInflater inflater) {
        // The inflated view has no parent and is not attached, so the caller must add the
        // binding's root to a container.
        return DataBindingUtil.inflate(inflater, R.layout.mocha_themes_button_list, null, false);
    }
}
