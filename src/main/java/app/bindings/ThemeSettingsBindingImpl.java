/*
 * Concrete binding for a screen whose root is a ConstraintLayout. Six view ids map to slots 1 to 6
 * of a seven-entry array, and the root in slot 0 has its tag cleared. It extends
 * MiviLorContentBinding and passes the views in the order that class's constructor takes. No
 * fields are observed. The constructor leaves mDirtyFlags at 1; e() clears it and g() reports
 * whether it is non-zero.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.framework.AbcBarView;

public class ThemeSettingsBindingImpl extends MiviLorContentBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.error_text, 2);
        sViewsWithIds.put(R.id.error_bottom_line, 3);
        sViewsWithIds.put(R.id.list, 4);
        // The error id is mapped to slot 5, which the constructor casts to a Group; the error text
        // and the bottom line have their own ids.
        sViewsWithIds.put(R.id.error, 5);
        sViewsWithIds.put(R.id.abcBar, 6);
    }

    public ThemeSettingsBindingImpl(t0.c_2 bindingComponent, View view) {
        // The count 7 is the root slot plus the six mapped ids.
        this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 7, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean g() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean l(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ThemeSettingsBindingImpl(t0.c_2 bindingComponent, View view, Object[] views) {
        // The slots are passed in the order 6, 1, 5, 3, 2, 4, which is abcBar, background, error
        // group, bottom line, error text and list.
        super(bindingComponent, view, 0, (AbcBarView) views[6], (ImageView) views[1], (Group) views[5], (View) views[3], (AppCompatTextView) views[2], (RecyclerView) views[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding tag.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        o();
    }
}
