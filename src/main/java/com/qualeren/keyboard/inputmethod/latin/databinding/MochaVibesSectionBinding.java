/*
 * Abstract binding for the mocha_vibes_section layout. It holds the NamedItem model and one
 * TextView label, and it leaves setModel to the generated subclass. The static inflate method goes
 * through DataBindingUtil with this layout's resource id, so it returns the binding that the
 * data-binding mapper creates for it.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import themeitems.NamedItem;

public abstract class MochaVibesSectionBinding extends ViewDataBinding {
    public NamedItem mModel;


    public final TextView label;

    public MochaVibesSectionBinding(Object component, View root, int localFieldCount, TextView label) {
        super(component, root, localFieldCount);


        this.label = label;
    }


    public abstract void setModel(NamedItem model);

    public static final int DEFAULT_VALUE = 0;

    public static MochaVibesSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.mocha_vibes_section, root, attachToRoot);
    }
}
