/*
 * Builds the concrete binding for that layout. sViewsWithIds assigns the sections list, divider
 * and bottom-right image to slots 1 to 3, and the private constructor casts those slots plus slot
 * 0, the root, into the superclass fields. With no variables, dirtyFlags only marks a pending
 * pass: 1 after construction and 0 after executeBindings.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaVibesBottomNavigationBindingImpl extends MochaVibesBottomNavigationBinding {
	public long dirtyFlags = -1L;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.sections, 1);
		sViewsWithIds.put(R.id.divider, 2);
		sViewsWithIds.put(R.id.bottomRightImage, 3);
	}

	public MochaVibesBottomNavigationBindingImpl(DataBindingComponent bindingComponent, View view) {
		// The length of 4 is slot 0 for the root plus the three slots in sViewsWithIds.
		this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 4, sViewsWithIds));

	}

	private MochaVibesBottomNavigationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
		super(bindingComponent, view, 0, (ImageView) objArr[3], (View) objArr[2], (ConstraintLayout) objArr[0], (RecyclerView) objArr[1]);
		this.rootLayout.setTag(null);
		// Stores this binding on its root view under the R.id.dataBinding key, separate from the
		// plain tag cleared just above.
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		o();
	}

	@Override
    public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
    public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0;
		}
	}

	@Override
    public boolean onFieldChange(int i, Object obj, int i2) {
		return false;
	}
}
