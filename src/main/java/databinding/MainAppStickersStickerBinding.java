/*
 * Gives typed access to the one view of a sticker item. inflate asks DataBindingUtil for this
 * layout's binding, typed as this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Binding of main_app_stickers_sticker.xml, one sticker of a pack.
 */
public abstract class MainAppStickersStickerBinding extends ViewDataBinding {
    public final PlaceholderImageView sticker;

    /**
     * Receives the view already found in the inflated layout. The final field keeps that view for
     * the binding's lifetime.
     */
    protected MainAppStickersStickerBinding(Object bindingComponent, View root, int localFieldCount, PlaceholderImageView sticker) {
        super(bindingComponent, root, localFieldCount);
        this.sticker = sticker;
    }

    /**
     * With attachToRoot true the inflated view is added to root at once. With false, root only
     * supplies layout params.
     */
    public static MainAppStickersStickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_stickers_sticker, root, attachToRoot);
    }
}
