/*
 * Holds direct references to the sticker packs list layout's two views, so callers reach them
 * without lookups; the concrete subclass built by data binding supplies them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calsara.wrc.keyboard.R;

/**
 * Binding of main_app_stickers_main_list.xml, the sticker packs list.
 */
public abstract class MainAppStickersMainListBinding extends ViewDataBinding {
    public final TextView emptyMessage;
    public final RecyclerView packs;

    protected MainAppStickersMainListBinding(Object bindingComponent, View root, int localFieldCount, TextView emptyMessage, RecyclerView packs) {
        super(bindingComponent, root, localFieldCount);
        this.emptyMessage = emptyMessage;
        this.packs = packs;
    }

    /**
     * Inflates with a null parent, so the root element's layout attributes are not applied until
     * the caller adds the view to a container.
     */
    public static MainAppStickersMainListBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.main_app_stickers_main_list, null, false);
    }
}
