/*
 * Finds the splash layout's views, hands them to the abstract binding and tracks pending rebinds
 * in one flag word. The constructor sets that word and executeBindings clears it. No data is
 * bound, so the rebind does nothing else.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaActivationSplashBindingImpl extends MochaActivationSplashBinding  {

    /**
     * Maps logo to 1, button_wrapper to 2, button to 3 and privacy_policy to 4. Slot 0 is the
     * root, which the constructor passes as rootFrame.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.button_wrapper, 2);
        sViewsWithIds.put(R.id.button, 3);
        sViewsWithIds.put(R.id.privacy_policy, 4);
    }

    public MochaActivationSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 matches slots 0 to 4 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 5, sViewsWithIds));
    }
    private MochaActivationSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // super assigned rootFrame from bindings[0], so this clears the plain tag of the root
        // FrameLayout. A root of another type fails on the cast before this line.
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 0 set means one pending rebind, and hasPendingBindings stays true until
                // executeBindings zeroes it.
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
        // There are zero local fields, so no observed change can arrive.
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
