/*
 * Does the same job as the portrait binding for the landscape vibes screen, whose view set
 * differs. Its id table fills slots 1 to 12 and adds a mainSearch Group, and it has no
 * searchWrapper and no searchClear. The constructors cast the array into the shared superclass
 * fields, tag the root and set the dirty flag. e() clears the flags, g() reports them, and l()
 * ignores changes.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import t0.c_2;

public class MochaVibesScreenBindingLandImpl extends MochaVibesScreenBinding {

    /**
     * These slot numbers are not the portrait ones; for example, search is slot 3 here and slot 4
     * there. Each index must match the cast made in the private constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchContainer, 1);
        sViewsWithIds.put(R.id.searchIconButton, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.focus, 4);
        sViewsWithIds.put(R.id.vibes, 5);
        sViewsWithIds.put(R.id.mainSearch, 6);
        sViewsWithIds.put(R.id.errorBackground, 7);
        sViewsWithIds.put(R.id.errorText, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.errorPlaceholders, 10);
        sViewsWithIds.put(R.id.errorGroup, 11);
        sViewsWithIds.put(R.id.abcBar, 12);
    }

    public MochaVibesScreenBindingLandImpl(c_2 bindingComponent, View root) {
        // The array length is 13: the root at index 0 plus twelve mapped ids.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 13, sViewsWithIds));
    }
    private MochaVibesScreenBindingLandImpl(c_2 bindingComponent, View root, Object[] bindings) {
        // Two arguments are null here: the field that gets searchClear in portrait and the one
        // that gets searchWrapper. The eighth argument receives the mainSearch Group, which
        // portrait leaves null.
        super(bindingComponent, root, 0
            , (com.qualeren.keyboard.framework.AbcBarView) bindings[12]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.EditText) bindings[3]
            , null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , null
            , (com.qualeren.keyboard.framework.internal.ExpandableRecyclerView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // This single flag marks the binding dirty until e() runs.
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public void e() {
        synchronized(this) {
            // No values are bound to views, so e() only clears the dirty state.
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
