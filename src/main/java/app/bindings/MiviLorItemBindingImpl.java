/*
 * Concrete filter-item binding whose only effect on the views is the container's selected state.
 * setItem stores the FilterView and marks bit 1. l sends change notices for local field 0 to
 * onChangeViewModel, which marks bit 1 for field id 0 and bit 2 for field id 14. e() takes the
 * flags and clears them under the lock. If any of the low three bits was set, it copies
 * filterView.selected into the container, using false when no model is set. The constructor throws
 * unless j is non-null.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;
import com.qualeren.keyboard.miviLor.internal.MiviLorContract;

import app.mivilor.FiltersAdapter;

import java.util.Objects;

import unnamed.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public class MiviLorItemBindingImpl extends MiviLorItemBinding {
    public long mDirtyFlags;
    /**
     * Only the image gets a slot (1); the container is the root in slot 0.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.image, 1);
    }

    public MiviLorItemBindingImpl(t0.c_2 bindingComponent, View view) {
        // The count 2 covers the root and the image.
        this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 2, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean g() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean l(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MiviLorContract.FilterView) object, fieldId);
    }

    @Override // app.bindings.MiviLorItemBinding
    public void setItem(MiviLorContract.FilterView filterView) {
        p(0, filterView);
        // The model is stored before the flag is raised, so a rebind triggered after this point
        // reads the new model.
        this.mViewModel = filterView;
        synchronized (this) {
            // Bit 1 marks the model as replaced; it is OR-ed in, so bits already pending are kept.
            this.mDirtyFlags |= 1;
        }
        c(8);
        o();
    }

    /**
     * Returns true only for the two field ids it tracks. For example, fieldId 14 sets bit 2 and
     * returns true, while fieldId 5 returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModel(MiviLorContract.FilterView filterView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 14) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    private MiviLorItemBindingImpl(t0.c_2 bindingComponent, View view, Object[] views) {
        // The local field count of 1 is the single observed slot that l and onChangeViewModel
        // handle as id 0.
        super(bindingComponent, view, 1, (ImageView) views[1], (FrameLayout) views[0]);
        this.mDirtyFlags = -1L;
        t0.c_2 currentComponent = j;
        // The component taken from j is needed later by e(), which fetches the binding adapters
        // from it, so construction fails early when it is missing.
        if (currentComponent != null) {
            this.container.setTag(null);
            view.setTag(com.calsara.wrc.keyboard.R.id.dataBinding, this);
            synchronized (this) {
                // The flags end at 4, a bit inside the mask of 7 used by e(). The first pass
                // therefore runs the selection branch even before any setItem call; with a null
                // model it sets the container to not selected.
                this.mDirtyFlags = 4L;
            }
            o();
            return;
        }
        // The message names FiltersAdapter.FilterBindingAdapters as the class whose adapter
        // methods need an instance.
        throw new IllegalStateException(StringBuilderHelper.newBuilder("Required DataBindingComponent is null in class ")
                .append(MiviLorItemBindingImpl.class.getSimpleName()).append(". A BindingAdapter in ")
                .append(FiltersAdapter.FilterBindingAdapters.class.getCanonicalName())
                .append(" is not static and requires an object to use, retrieved from the DataBindingComponent. If you don't use an inflation method taking a DataBindingComponent, use DataBindingUtil.setDefaultComponent or make all BindingAdapter methods static.")
                .toString());
    }

    @Override // androidx.databinding.ViewDataBinding
    public void e() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a flag raised while this pass
            // runs stays set for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MiviLorContract.FilterView filterView = this.mViewModel;
        boolean isSelected = false;
        // The mask 7 covers bits 1, 2 and 4. For example, flags of 2 (the selected field changed)
        // give 2 & 7 = 2, so the branch runs.
        long changed = dirtyFlags & 7;
        // With a null model, isSelected stays false, so the container is cleared rather than left
        // in its old state.
        if (changed != 0 && filterView != null) {
            isSelected = filterView.selected;
        }
        if (changed != 0) {
            // The adapters object is only checked for null; the selection is then set on the
            // container here rather than through a call on it.
            FiltersAdapter.FilterBindingAdapters adapters = j.a();
            FrameLayout container = this.container;
            Objects.requireNonNull(adapters);
            // Throws if the container is null, before setSelected is reached.
            Intrinsics.checkNotNullParameter(container, "view");
            container.setSelected(isSelected);
        }
    }
}
