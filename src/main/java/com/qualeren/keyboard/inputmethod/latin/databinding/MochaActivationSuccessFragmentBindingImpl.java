/*
 * Looks up the success screen's divider, edit text and finish button and passes them to the
 * abstract binding. It tracks pending rebinds in a single flag word. The constructor sets the flag
 * and requests a rebind, and executeBindings clears it without binding anything else.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaActivationSuccessFragmentBindingImpl extends MochaActivationSuccessFragmentBinding  {

    /**
     * Maps finish_button to 1, divider to 2 and edit_text to 3. The private constructor reads slot
     * 2 as the divider, slot 3 as the edit text and slot 1 as the button.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.finish_button, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
    }

    public MochaActivationSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers slot 0, the ConstraintLayout root, plus slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 4, sViewsWithIds));
    }
    private MochaActivationSuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.qualeren.keyboard.framework.activation.internal.success.VibeAwareEditText) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores the binding on the root under the dataBinding key, after the root's plain tag was
        // cleared.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Overwrites the all-ones initializer so only bit 0 marks the first pending
                // rebind.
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
        // With zero local fields there is no observed object to report a change.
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
