/*
 * Holds the one image view of a Home shop tile. inflate returns the binding that DataBindingUtil
 * builds for the layout.
 */
package app.homebindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.utils.PlaceholderImageView;

/**
 * Binding of main_app_home_shop_item.xml, one shop tile of the Home tab.
 */
public abstract class ShopItemBinding extends ViewDataBinding {
    public final PlaceholderImageView image;

    protected ShopItemBinding(Object bindingComponent, View root, int localFieldCount, PlaceholderImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

    /**
     * With attachToRoot false, the tile takes its layout params from root but is left for the
     * caller, such as a list adapter, to add.
     */
    public static ShopItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_home_shop_item, root, attachToRoot);
    }
}
