/*
 * Abstract binding for an info item. It holds the close icon, the description and title texts, and
 * the MiviLorInfoItemView that serves as the layout root. inflate builds it from the info-item
 * layout through DataBindingUtil. Unlike the card binding, it declares no setter for a model.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.miviLor.internal.MiviLorInfoItemView;

public abstract class MiviLorInfoItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView close;
    public final TextView description;
    public final MiviLorInfoItemView infoItem;
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The concrete class passes array slot 0, the root view, as infoItem; the other three views
     * come from slots 1 to 3.
     */
    public MiviLorInfoItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView close, TextView description, MiviLorInfoItemView infoItem, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.description = description;
        this.infoItem = infoItem;
        this.title = title;
    }

    /**
     * The layout resource given here fixes which generated binding DataBindingUtil produces.
     */
    public static MiviLorInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_info_item, root, attachToRoot);
    }
}
