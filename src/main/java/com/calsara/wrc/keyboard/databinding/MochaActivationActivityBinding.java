/*
 * Base binding of the activation layout, with no view fields and no variables, so callers use only
 * its root; inflate gets the concrete binding from DataBindingUtil, unattached and with a null
 * parent.
 */
package com.calsara.wrc.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calsara.wrc.keyboard.R;

/**
 * Binding of mocha_activation_activity.xml, the activation activity, whose fragment container hosts the step fragments.
 */
public abstract class MochaActivationActivityBinding extends ViewDataBinding {
    protected MochaActivationActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static MochaActivationActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.mocha_activation_activity, null, false);
    }
}
