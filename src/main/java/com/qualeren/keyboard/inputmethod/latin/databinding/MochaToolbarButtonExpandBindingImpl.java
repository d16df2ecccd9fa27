/*
 * Keeps the toolbar button's activated state in step with ExpandButtonModel.getExpanded.
 * setExpandState and onFieldChange set bits in dirtyFlags under the instance lock. executeBindings
 * takes and clears those bits in one locked step, then reads the model and calls setActivated when
 * any of the low three bits was set.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;
import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;

import bridezo.ExpandButtonModel;

import androidx.databinding.DataBindingComponent;

public class MochaToolbarButtonExpandBindingImpl extends MochaToolbarButtonExpandBinding {
	public long dirtyFlags = -1L;

	public MochaToolbarButtonExpandBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 1, null));

	}

	private MochaToolbarButtonExpandBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
		super(bindingComponent, view, 1, (ButtonView) objArr[0]);
		// The button is the root here (slot 0), so its plain tag is cleared before the binding is
		// stored under the R.id.dataBinding key.
		this.button.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 4 lies inside the mask of 7, so the first executeBindings runs before any model
			// is set; with no model the value passed on is false.
			this.dirtyFlags = 4;
		}
		o();
	}

	@Override
    public void executeBindings() {
		long j;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ExpandButtonModel expandButtonModel = this.expandState;
		// Bits 1, 2 and 4 all fall under 7. For example, flags of 2 from onFieldChange give j2 =
		// 2, so the button is rewritten from the current model.
		long j2 = j & 7;
		boolean z = false;
		if (j2 != 0 && expandButtonModel != null) {
			z = expandButtonModel.getExpanded();
		}
		if (j2 != 0 && ViewDataBinding.k >= 11) {
			this.button.setActivated(z);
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
		if (i != 0) {
			return false;
		}
		return onFieldChange((ExpandButtonModel) obj, i2);
	}

	/**
	 * Field id 0 sets bit 1 and field id 1 sets bit 2; any other id returns false and leaves the
	 * flags unchanged.
	 */
	private boolean onFieldChange(ExpandButtonModel expandButtonModel, int i) {
		if (i == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			return true;
		} else if (i != 1) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 2;
			}
			return true;
		}
	}


	@Override
    public void setExpandState(ExpandButtonModel expandButtonModel) {
		// Bit 1 is set after the new model is stored, so the next pass reads it; a null model
		// deactivates the button.
		p(0, expandButtonModel);
		this.expandState = expandButtonModel;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		c(7);
		o();
	}
}
