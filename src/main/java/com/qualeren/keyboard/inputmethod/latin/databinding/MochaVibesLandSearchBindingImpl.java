/*
 * Builds the concrete binding for a FrameLayout root with four child views. sViewsWithIds gives
 * searchContainer, searchIconButton, search and searchClear slots 1 to 4. The private constructor
 * casts these into container, back, search and clear. No variables are bound, so dirtyFlags only
 * marks a pending pass, set to 1 on construction and cleared by executeBindings.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaVibesLandSearchBindingImpl extends MochaVibesLandSearchBinding {
	public long dirtyFlags = -1L;
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.searchContainer, 1);
		sViewsWithIds.put(R.id.searchIconButton, 2);
		sViewsWithIds.put(R.id.search, 3);
		sViewsWithIds.put(R.id.searchClear, 4);
	}

	public MochaVibesLandSearchBindingImpl(DataBindingComponent bindingComponent, View view) {
		// The length of 5 is slot 0 for the root plus the four slots in sViewsWithIds.
		this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 5, sViewsWithIds));

	}

	private MochaVibesLandSearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
		// The argument order follows the superclass constructor (search text, clear image,
		// container, back image), not the slot order. Swapping slots 2 and 4 would still compile
		// but would bind the wrong image.
		super(bindingComponent, view, 0, (EditText) objArr[3], (ImageView) objArr[4], (LinearLayout) objArr[1], (ImageView) objArr[2]);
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
