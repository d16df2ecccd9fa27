/*
 * Gives callers a binding type for the social hub content layout, while every view field comes
 * from the theme settings binding it extends.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.framework.AbcBarView;

/**
 * Binding of mocha_social_hub_content.xml under the name its callers use; the views are those of
 * ThemeSettingsBinding, and ThemeSettingsBindingImpl binds them.
 */
public abstract class MiviLorContentBinding extends ThemeSettingsBinding {
    /**
     * Every view goes straight to the parent constructor and no field is added here, so the
     * argument order must match the parent's parameters.
     */
    public MiviLorContentBinding(Object bindingComponent, View root, int localFieldCount, AbcBarView abcBar, ImageView background, Group errorGroup, View errorBottomLine, AppCompatTextView errorText, RecyclerView list) {
        super(bindingComponent, root, localFieldCount, abcBar, background, errorGroup, errorBottomLine, errorText, list);
    }

    /**
     * Inflates without a parent and unattached, so the caller must add the root view to a
     * container itself.
     */
    public static MiviLorContentBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mocha_social_hub_content, null, false);
    }
}
