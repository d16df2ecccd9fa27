/*
 * Finds the views of the add-keyboard layout, hands them to the abstract binding and tracks
 * pending rebinds in one dirty-flag word. The constructor sets one flag and requests a rebind.
 * executeBindings only clears the flags, and hasPendingBindings reports true until it has run.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaActivationAddKeyboardFragmentBindingImpl extends MochaActivationAddKeyboardFragmentBinding  {

    /**
     * Maps each view id to the slot of the bindings array that the private constructor reads it
     * from. For example, addButton maps to 5, and the constructor passes bindings[5], cast to
     * ConstraintLayout, as addButton.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calsara.wrc.keyboard.R.id.header_layout, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(com.calsara.wrc.keyboard.R.id.privacy_content_scroll, 3);
        sViewsWithIds.put(com.calsara.wrc.keyboard.R.id.buttons_wrapper, 4);
        sViewsWithIds.put(com.calsara.wrc.keyboard.R.id.addButton, 5);
        sViewsWithIds.put(com.calsara.wrc.keyboard.R.id.activateStep, 6);
        sViewsWithIds.put(com.calsara.wrc.keyboard.R.id.switchButton, 7);
        sViewsWithIds.put(com.calsara.wrc.keyboard.R.id.switchStep, 8);
    }

    public MochaActivationAddKeyboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 9 matches slots 0 to 8 read by the private constructor: slot 0 is the root and
        // slots 1 to 8 are the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 9, sViewsWithIds));
    }
    private MochaActivationAddKeyboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so DataBindingUtil can find it
        // from the view. If the root is not a ConstraintLayout, the cast above throws before this
        // line runs.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Once super returned, the field initializer had set every bit. Narrowing the
                // value to bit 0 leaves a single pending flag for the first rebind.
                dirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a rebind, which ends in executeBindings clearing the
        // flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero local fields, so no observed object can report a change
        // and every call is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound in this layout, so a rebind only clears the pending flags.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
