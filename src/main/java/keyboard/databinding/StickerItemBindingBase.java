/*
 * Base for a binding of one StickerPack row. It holds the count and name labels, the progress
 * button and the container, plus an item variable that subclasses set through setItem and read
 * when they bind.
 */
package keyboard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calsara.keyboard.features.mainApp.stickers.ProgressButton;
import stickers.packs.StickerPack;

public abstract class StickerItemBindingBase extends ViewDataBinding {
    public abstract void setItem( StickerPack item);

    public StickerItemBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView countLabel, final TextView nameLabel, final ProgressButton progressButton, final LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countLabel = countLabel;
        this.nameLabel = nameLabel;
        this.progressButton = progressButton;
        this.container = container;
    }


    public final TextView countLabel;
    public final TextView nameLabel;
    public final ProgressButton progressButton;
    public final LinearLayout container;

    /**
     * Written by the subclass's setItem and read at the start of its executeBindings. A null value
     * is handled there with defaults.
     */
    public StickerPack item;

    public static final int layoutId = 0;
}
