package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsara.keyboard.features.mainApp.stickers.ProgressButton;
import com.calsara.wrc.keyboard.R;
import stickers.packs.PackView;

/**
 * Binding of main_app_stickers_pack_item.xml, one row of the sticker packs list.
 */
public abstract class MainAppStickersPackItemBinding extends ViewDataBinding {
    public final ProgressButton buttons;
    public final LinearLayout images;

    /**
     * The pack bound to the row; set through setPack, which observes it and schedules the rebind.
     */
    protected PackView mPack;

    protected MainAppStickersPackItemBinding(Object bindingComponent, View root, int localFieldCount, ProgressButton buttons, LinearLayout images) {
        super(bindingComponent, root, localFieldCount);
        this.buttons = buttons;
        this.images = images;
    }

    public PackView getPack() {
        return mPack;
    }

    public abstract void setPack(PackView pack);

    public static MainAppStickersPackItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_stickers_pack_item, root, attachToRoot);
    }
}
