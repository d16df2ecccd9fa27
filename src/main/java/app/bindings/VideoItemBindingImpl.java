/*
 * Concrete binding for the playback layout. Six view ids map to slots 1 to 6 of a seven-entry
 * array, and slot 0 is the ConstraintLayout root, whose tag is cleared. No fields are observed.
 * The constructor leaves mDirtyFlags at 1; e() resets it to 0 and g() reports whether it is
 * non-zero.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

public class VideoItemBindingImpl extends VideoItemBinding {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.background, 1);
        // The title id is taken from a different R class than the rest; only its slot number, 2,
        // must line up with the TextView cast.
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.videoContainer, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.videoLink, 5);
        sViewsWithIds.put(R.id.expand, 6);
    }

    public VideoItemBindingImpl(t0.c_2 bindingComponent, View view) {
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

    private VideoItemBindingImpl(t0.c_2 bindingComponent, View view, Object[] views) {
        // The slots are passed in the order 1, 4, 6, 2, 3, 5, matching background, close, expand,
        // title, video container and video link.
        super(bindingComponent, view, 0, (ImageView) views[1], (ImageView) views[4], (ImageView) views[6], (TextView) views[2], (FrameLayout) views[3], (ImageView) views[5]);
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
