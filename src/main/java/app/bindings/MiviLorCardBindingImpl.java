/*
 * Concrete binding for the card layout. A static table gives each of seven view ids a slot from 1
 * to 7 in the eight-entry array that k fills. Slot 0, which no id claims, is cast to the card. The
 * private constructor casts every slot to the field the base class expects. mDirtyFlags is the
 * only state: construction leaves it at 2, e() clears it and g() reports whether it is non-zero.
 * setItem keeps nothing, so no item data reaches the views.
 */
package app.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.miviLor.internal.MiviLorContract;
import com.qualeren.keyboard.utils.PlaceholderImageView;

public class MiviLorCardBindingImpl extends MiviLorCardBinding {
    public long mDirtyFlags;
    /**
     * Each index here must match the cast applied to the same index in the private constructor; a
     * mismatched pair would fail with a ClassCastException at construction.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.placeholderImage, 1);
        // The title id comes from a different R class than the others, but only the slot number it
        // maps to matters for the cast below.
        sViewsWithIds.put(com.appsflyer.R.id.title, 2);
        sViewsWithIds.put(R.id.typeImage, 3);
        sViewsWithIds.put(R.id.play, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.more, 6);
        sViewsWithIds.put(R.id.share, 7);
    }

    public MiviLorCardBindingImpl(t0.c_2 bindingComponent, View view) {
        // The count 8 is the array size: the root slot plus the seven ids in the table.
        this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 8, sViewsWithIds));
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

    @Override // app.bindings.MiviLorCardBinding
    public void setItem(MiviLorContract.ItemView itemView) {
    }

    private MiviLorCardBindingImpl(t0.c_2 bindingComponent, View view, Object[] views) {
        // The argument order follows the base constructor, not the array: for example slot 5, the
        // date view, is passed second and becomes timeText.
        super(bindingComponent, view, 0, (CardView) views[0], (TextView) views[5], (TextView) views[6], (PlaceholderImageView) views[1], (ImageView) views[4], (ImageView) views[7], (TextView) views[2], (ImageView) views[3]);
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        // Stores this binding on the root view under the dataBinding tag id so it can be looked up
        // from the view later.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // After this the flags hold 2, so g() returns true until e() clears them.
            this.mDirtyFlags = 2L;
        }
        o();
    }
}
