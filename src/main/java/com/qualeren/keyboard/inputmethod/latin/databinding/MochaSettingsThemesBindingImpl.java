/*
 * Builds the themes screen binding from a layout whose root is the RecyclerView. It tracks pending
 * rebinds in one flag word that the constructor sets and executeBindings clears.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaSettingsThemesBindingImpl extends MochaSettingsThemesBinding  {

    public MochaSettingsThemesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes null for the id map because the only view needed is slot 0, the root. The count 1
        // covers that single slot.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 1, null));
    }
    private MochaSettingsThemesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // super set recyclerView to bindings[0], so this clears the root's plain tag.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Narrows the all-ones initial value to bit 0, the one pending rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so there is no change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
