/*
 * Abstract binding for a filter item: a FrameLayout container and an image. mViewModel holds the
 * FilterView passed to setItem, which getViewModel returns. inflate takes a DataBindingComponent
 * and passes it on, which matters because the concrete constructor refuses to run when its j field
 * is null.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.miviLor.internal.MiviLorContract;

public abstract class MiviLorItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final FrameLayout container;
    public final ImageView image;
    /**
     * Written by the concrete setItem and read by its e() when deciding the container's selected
     * state; it stays null until setItem runs.
     */
    public MiviLorContract.FilterView mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order is image first, then container; the concrete class passes slot 1 and then
     * slot 0, the root.
     */
    public MiviLorItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.container = container;
    }

    public abstract void setItem(MiviLorContract.FilterView filterView);

    public MiviLorContract.FilterView getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the DataBindingUtil overload that carries a component, unlike the other bindings'
     * inflate helpers.
     */
    public static MiviLorItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_filter_item, root, attachToRoot, component);
    }
}
