/*
 * Builds the concrete binding for a layout whose root is a FrameLayout and whose one child
 * ImageView sits in slot 1. The root's plain tag is cleared, but the root is not kept as a field.
 * dirtyFlags marks a pending pass: 1 after construction, 0 after executeBindings.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaVibesFullScreenPreviewBindingImpl extends MochaVibesFullScreenPreviewBinding {
	public long dirtyFlags = -1L;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.vibe, 1);
	}

	public MochaVibesFullScreenPreviewBindingImpl(DataBindingComponent bindingComponent, View view) {
		// The length of 2 is the root slot plus the R.id.vibe slot.
		this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 2, sViewsWithIds));

	}

	private MochaVibesFullScreenPreviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
		super(bindingComponent, view, 0, (ImageView) objArr[1]);
		((FrameLayout) objArr[0]).setTag(null);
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
