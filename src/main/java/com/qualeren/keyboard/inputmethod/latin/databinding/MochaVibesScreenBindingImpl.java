/*
 * Turns the inflated portrait vibes screen into the typed view fields of MochaVibesScreenBinding
 * and keeps no bound data of its own. The static id table places thirteen views at array slots 1
 * to 13, and the root ConstraintLayout sits at slot 0. The public constructor gathers the views
 * into that array, then the private constructor casts each slot into its field, tags the root with
 * this binding, sets the dirty flag and calls o(). e() only clears the flags that g() checks, and
 * l() rejects every change notice, so nothing here ever writes to a view.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import t0.c_2;

public class MochaVibesScreenBindingImpl extends MochaVibesScreenBinding {

    /**
     * Each index here must match the slot that the private constructor casts for that view, or a
     * view would be cast to the wrong field type.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchWrapper, 1);
        sViewsWithIds.put(R.id.searchContainer, 2);
        sViewsWithIds.put(R.id.searchIconButton, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.searchClear, 5);
        sViewsWithIds.put(R.id.focus, 6);
        sViewsWithIds.put(R.id.vibes, 7);
        sViewsWithIds.put(R.id.errorBackground, 8);
        sViewsWithIds.put(R.id.errorText, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.errorPlaceholders, 11);
        sViewsWithIds.put(R.id.errorGroup, 12);
        sViewsWithIds.put(R.id.abcBar, 13);
    }

    public MochaVibesScreenBindingImpl(c_2 bindingComponent, View root) {
        // The array length is 14: the root at index 0 plus the thirteen ids in the table.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 14, sViewsWithIds));
    }
    private MochaVibesScreenBindingImpl(c_2 bindingComponent, View root, Object[] bindings) {
        // The eighth view argument gets null because this layout has no view for it; the landscape
        // variant passes its mainSearch Group, bindings[6], in that position.
        super(bindingComponent, root, 0
            , (com.qualeren.keyboard.framework.AbcBarView) bindings[13]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , null
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.qualeren.keyboard.framework.internal.ExpandableRecyclerView) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x1L is the only flag this binding uses, and it stays set until e() zeroes it,
                // so g() reports pending work until then.
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public void e() {
        synchronized(this) {
            // No view takes a bound value here, so executing the bindings comes down to resetting
            // the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flags; 0x1L requests a full rebind
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
