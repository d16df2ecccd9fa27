/*
 * Builds the concrete binding for a layout whose root is a ConstraintLayout with nine identified
 * child views. The private constructor casts each array slot to its view type and hands the views
 * to the superclass. No variables are bound, so dirtyFlags is the only state: it is set to 1
 * during construction, cleared by executeBindings and read by hasPendingBindings, while
 * onFieldChange never marks anything dirty.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

public class MochaSettingsThemesPickerBindingImpl extends MochaSettingsThemesPickerBinding {
	public long dirtyFlags = -1L;
	/**
	 * Maps each view id to an array slot. Slot 0 is left for the root, so the nine entries take
	 * slots 1 to 9, and each value must match the index that the private constructor casts for
	 * that view.
	 */
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.overlay, 1);
		sViewsWithIds.put(R.id.guideline, 2);
		sViewsWithIds.put(R.id.background, 3);
		sViewsWithIds.put(R.id.topHorizontalLine, 4);
		sViewsWithIds.put(com.appsflyer.R.id.title, 5);
		sViewsWithIds.put(R.id.discreteKeysText, 6);
		sViewsWithIds.put(R.id.themePickerSwitch, 7);
		sViewsWithIds.put(R.id.themePickerImage, 8);
		sViewsWithIds.put(R.id.themePickerButton, 9);
	}

	public MochaSettingsThemesPickerBindingImpl(DataBindingComponent bindingComponent, View view) {
		// The length of 10 covers slot 0 for the root plus the nine slots in sViewsWithIds.
		this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 10, sViewsWithIds));

	}

	private MochaSettingsThemesPickerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
		super(bindingComponent, view, 0, (View) objArr[3], (TextView) objArr[6], (Space) objArr[2], (View) objArr[1], (ConstraintLayout) objArr[0], (Button) objArr[9], (ImageView) objArr[8], (SwitchCompat) objArr[7], (TextView) objArr[5], (View) objArr[4]);
		((ConstraintLayout) objArr[0]).setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Marks a pass as pending, so hasPendingBindings reports true until executeBindings
			// resets the flags to 0.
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
