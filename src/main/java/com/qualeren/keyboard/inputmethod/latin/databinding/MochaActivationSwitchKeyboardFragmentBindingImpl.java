/*
 * Finds the nine views of the switch-keyboard layout plus its root, passes them to the abstract
 * binding and tracks pending rebinds in one flag word. The constructor sets one flag and requests
 * a rebind. executeBindings only clears it, and hasPendingBindings reports true until then.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaActivationSwitchKeyboardFragmentBindingImpl extends MochaActivationSwitchKeyboardFragmentBinding  {

    /**
     * Maps the ids to slots 1 to 9. For example, switchButton maps to 8, and the private
     * constructor passes bindings[8] in the switchButton position.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.privacy_content_scroll, 3);
        sViewsWithIds.put(R.id.switchKeyboardText, 4);
        sViewsWithIds.put(R.id.buttons_wrapper, 5);
        sViewsWithIds.put(R.id.addButton, 6);
        sViewsWithIds.put(R.id.activateText, 7);
        sViewsWithIds.put(R.id.switchButton, 8);
        sViewsWithIds.put(R.id.switchStep, 9);
    }

    public MochaActivationSwitchKeyboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 covers slot 0, the ConstraintLayout root, plus slots 1 to 9 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 10, sViewsWithIds));
    }
    private MochaActivationSwitchKeyboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slot numbers: slot 7
        // (activateText) comes first, then slots 6, 5, 1, 3, 8, 4, 9 and 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Keyed on dataBinding so the binding can be recovered from the root view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Narrows the all-ones initial value so that bit 0 marks the one pending rebind.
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
        // Zero local fields were registered, so no change is ever accepted.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, as this layout binds no expressions.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
