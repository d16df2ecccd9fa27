/*
 * Base for a binding that exposes a name text view, a progress button and a sticker list.
 * Subclasses supply the three views in that constructor order, and the views stay fixed once set.
 */
package keyboard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.keyboard.features.mainApp.stickers.ProgressButton;

public abstract class StickerGroupBindingBase extends ViewDataBinding {
    public StickerGroupBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView nameText, final ProgressButton progressButton, final RecyclerView stickerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.progressButton = progressButton;
        this.stickerList = stickerList;
    }

    public final TextView nameText;
    public final ProgressButton progressButton;
    public final RecyclerView stickerList;

    public static final int layoutId = 0;
}
