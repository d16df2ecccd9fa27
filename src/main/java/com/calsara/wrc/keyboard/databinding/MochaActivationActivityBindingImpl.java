/*
 * Concrete binding of the activation layout, which has no variables to bind: the constructor sets
 * the dirty flag, requestRebind schedules one pass, and executeBindings only clears the flag,
 * after which hasPendingBindings reports false.
 */
package com.calsara.wrc.keyboard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.calsara.wrc.keyboard.R;

public class MochaActivationActivityBindingImpl extends MochaActivationActivityBinding {
    /**
     * Starts as -1 (every bit set) and the constructor narrows it to 1; any nonzero value means a
     * pass is pending.
     */
    public long mDirtyFlags = -1L;

    public MochaActivationActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 1, null));
    }

    private MochaActivationActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        ((FrameLayout) views[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return it from the
        // root view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pass stays pending until the first executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The layout binds no variables, so executing only clears the pending flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered.
        return false;
    }
}
