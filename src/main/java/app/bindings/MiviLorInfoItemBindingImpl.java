/*
 * Concrete binding for the info item. Three view ids map to slots 1 to 3 of a four-entry array,
 * and slot 0 is the root MiviLorInfoItemView. No fields are observed, and l reports every change
 * as unhandled. The constructor leaves mDirtyFlags at 1; e() clears it and g() reports whether it
 * is non-zero.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.qualeren.keyboard.miviLor.internal.MiviLorInfoItemView;

public class MiviLorInfoItemBindingImpl extends MiviLorInfoItemBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        // The title id comes from the imported R class, while close and description are looked up
        // in the keyboard app's R; each slot number must agree with its cast in the private
        // constructor.
        viewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.calsara.wrc.keyboard.R.id.close, 2);
        sViewsWithIds.put(com.calsara.wrc.keyboard.R.id.description, 3);
    }

    public MiviLorInfoItemBindingImpl(t0.c_2 bindingComponent, View view) {
        // The count 4 is the root slot plus three mapped ids.
        this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 4, sViewsWithIds));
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

    private MiviLorInfoItemBindingImpl(t0.c_2 bindingComponent, View view, Object[] views) {
        // Slot 2 (close) is passed first and slot 0 (the root) third, matching the base
        // constructor's parameter order.
        super(bindingComponent, view, 0, (ImageView) views[2], (TextView) views[3], (MiviLorInfoItemView) views[0], (TextView) views[1]);
        this.mDirtyFlags = -1L;
        this.infoItem.setTag(null);
        // Registers this binding on the root view under the dataBinding tag.
        view.setTag(com.calsara.wrc.keyboard.R.id.dataBinding, this);
        synchronized (this) {
            // The flags end at 1, so g() returns true until the first e().
            this.mDirtyFlags = 1L;
        }
        o();
    }
}
