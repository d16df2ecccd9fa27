/*
 * Binds a ThemeItem to one theme row, whose ThemeStateView shows the item's state. setTheme and
 * change reports from the observed item set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then pushes theme.getState() into the view. Bit 0
 * marks a new or wholly changed item, bit 1 a reported change of field 15, and bit 2 is set by the
 * constructor.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.qualeren.keyboard.framework.settings.internal.themes.ThemeStateView;

import androidx.databinding.DataBindingComponent;

import app.download.ThemeItem;

public class MochaSettingsThemesItemThemeBindingImpl extends MochaSettingsThemesItemThemeBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the image has an id, at slot 2. Slot 1 is the ThemeStateView and slot 0 is the
        // root, and both are read without an id.
        sViewsWithIds.put(R.id.image, 2);
    }
    /**
     * Receives the item's state on every rebind that finds any dirty bit.
     */
    public final ThemeStateView mboundView1;

    public MochaSettingsThemesItemThemeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers slots 0 to 2 read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 3, sViewsWithIds));
    }
    private MochaSettingsThemesItemThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one local field: slot 0 holds the observed ThemeItem registered in setTheme.
        super(bindingComponent, root, 1
            , (com.qualeren.keyboard.utils.PlaceholderImageView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (ThemeStateView) bindings[1];
        this.mboundView1.setTag(null);
        root.setTag(com.calsara.wrc.keyboard.R.id.dataBinding, this);
        synchronized(this) {
                // Bit 2 is not used by setTheme or onFieldChange. It makes the first rebind push a
                // state even before any theme is set, and with no theme that state is null.
                dirtyFlags = 0x4L;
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
    public void setTheme(ThemeItem Theme) {
        // Registers the new item in local field slot 0, so its later changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Takes the lock because executeBindings reads and clears the flags under the same
            // lock.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so reports for any other slot are declined.
        if (localFieldId != 0) {
            return false;
        }
        ThemeItem changedTheme = (ThemeItem) object;
        // fieldId 0 is the whole-object change and sets bit 0, the same bit as setTheme. Field 15
        // sets bit 1, and any other field returns false without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
        } else {
            if (fieldId != 15) {
                return false;
            }
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so flags set while the rest of this
            // method runs stay for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemeItem theme = mTheme;
        ThemeItem.ThemeItemState themeState = null;
        // The mask 0x7 covers bits 0 to 2. For example, setTheme(null) leaves 0x1, so changedFlags
        // is nonzero but theme is null and themeState stays null.
        long changedFlags = dirtyFlags & 0x7L;
        if (changedFlags != 0 && theme != null) {
                // read theme.state
                themeState = theme.getState();
        }
        // Runs whenever any bit was set, even if theme is null, so the view is reset to a null
        // state rather than left showing the previous item.
        if (changedFlags != 0) {
            this.mboundView1.setState(themeState);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
