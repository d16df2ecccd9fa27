/*
 * Base for a binding that exposes a single PlaceholderImageView, passed in by the subclass and
 * fixed after construction.
 */
package keyboard.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.utils.PlaceholderImageView;

public abstract class StickerBindingBase extends ViewDataBinding {
    public StickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, PlaceholderImageView placeholderImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderImage = placeholderImage;
    }

    public final PlaceholderImageView placeholderImage;

    public static final int layoutId = 0;
}
