/*
 * Gives typed access to the sticker pack screen's progress button, sticker list and title. The
 * layout is inflated through DataBindingUtil.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calsara.keyboard.features.mainApp.stickers.ProgressButton;
import com.calsara.wrc.keyboard.R;

/**
 * Binding of main_app_stickers_stickerpack_screen.xml, the sticker pack screen.
 */
public abstract class MainAppStickersStickerpackScreenBinding extends ViewDataBinding {
    public final ProgressButton progressButton;
    public final RecyclerView stickerList;
    public final TextView title;

    /**
     * The views are handed in once and kept in final fields, so they stay the same for the
     * binding's lifetime.
     */
    protected MainAppStickersStickerpackScreenBinding(Object bindingComponent, View root, int localFieldCount, ProgressButton progressButton, RecyclerView stickerList, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.progressButton = progressButton;
        this.stickerList = stickerList;
        this.title = title;
    }

    /**
     * With attachToRoot false the caller must add the returned root itself, while root still
     * supplies its layout params.
     */
    public static MainAppStickersStickerpackScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_stickers_stickerpack_screen, root, attachToRoot);
    }
}
