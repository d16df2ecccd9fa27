/*
 * Keeps a section label in step with a NamedItem. setModel stores the model and sets flag 0x1, and
 * change notices arrive through l() and onChangeModel, which set 0x1 for a whole-model change or
 * 0x2 for field 14. e() takes the flags and clears them under the lock, then writes the model's
 * name and enabled state into the label. The constructor starts at 0x4, so the first pass binds
 * the label even when no model has been set.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import t0.c_2;
import themeitems.NamedItem;

public class MochaVibesSectionBindingImpl extends MochaVibesSectionBinding {

    public MochaVibesSectionBindingImpl(c_2 bindingComponent, View root) {
        // localFieldCount is 1 to match the single observed field id, 0, that l() handles; no id
        // table is passed because the label is the only view taken from the array.
        super(bindingComponent, root, 1
            , (TextView) ViewDataBinding.k(bindingComponent, root, 1, null)[0]
            );
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // 0x4 stands for no model field, yet it is a nonzero flag that passes both the 0x7
                // and the 0x5 masks in e(), so the first pass sets both the text and the enabled
                // state.
                mDirtyFlags = 0x4L;
        }
        o();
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
    public void setModel(NamedItem Model) {
        p(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        c(12);
        o();
    }

    @Override
    public boolean l(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((NamedItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(NamedItem Model, int fieldId) {
        switch (fieldId) {
            // whole model changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // model.locked changed
            case 14: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        NamedItem model = mModel;
        boolean modelLocked = false;
        boolean modelLockedNot = false;

        // 0x7 covers all three flags, so name and selected are read again on any change. With a
        // null model they stay null and false, which leaves the label empty and enabled.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.name;
                    // read model.selected (BR 14, the flag observed above)
                    modelLocked = model.selected;
                }


                // read !model.locked
                modelLockedNot = !modelLocked;
        }
        // 0x5 leaves out 0x2, so a change only to selected skips the text. For example, with
        // dirtyFlags 0x2, 0x2 & 0x5 is 0 and only setEnabled runs.
        if ((dirtyFlags & 0x5L) != 0) {
            u0.a_2.a(this.label, modelName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The label is disabled exactly when the model's selected value is true.
            this.label.setEnabled(modelLockedNot);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.locked
        flag 2 (0x4L): null
    flag mapping end*/
}
