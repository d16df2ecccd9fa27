/*
 * Looks up the three benefit views and the root, passes them to the abstract binding and keeps one
 * dirty-flag word. No data is bound, so a rebind only resets the flags. hasPendingBindings is true
 * from construction until the first rebind.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaActivationBenefitsFragmentBindingImpl extends MochaActivationBenefitsFragmentBinding  {

    /**
     * Maps ids to array slots: imagePager to 1, slidesIndicator to 2 and button to 3. The private
     * constructor reads those same slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imagePager, 1);
        sViewsWithIds.put(R.id.slidesIndicator, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    public MochaActivationBenefitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 matches slots 0 to 3, where slot 0 is the root that the private constructor
        // casts to ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 4, sViewsWithIds));
    }
    private MochaActivationBenefitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.qualeren.keyboard.utils.infiniteViewPager.InfiniteViewPager) bindings[1]
            , (com.qualeren.keyboard.framework.activation.internal.benefits.SliderIndicatorView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Keyed on dataBinding so the binding can be fetched from the root view. This key is
        // separate from the plain tag cleared on the line before.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0 alone, which marks one pending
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
        // No local fields were registered (the count passed is 0), so there is never a change to
        // handle.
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
