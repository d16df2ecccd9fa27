/*
 * Enables the recent-section button unless its SelectableItem is selected. setSection and
 * onFieldChange set bits in dirtyFlags under the instance lock. executeBindings takes and clears
 * those bits in one step, then writes the enabled state when any of the low three bits was set.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.calsara.wrc.keyboard.R;

import androidx.databinding.DataBindingComponent;

import themeitems.SelectableItem;

public class MochaVibesRecentSectionBindingImpl extends MochaVibesRecentSectionBinding {
	public long dirtyFlags = -1L;

	public MochaVibesRecentSectionBindingImpl(DataBindingComponent bindingComponent, View view) {
		this(bindingComponent, view, ViewDataBinding.k(bindingComponent, view, 1, null));

	}

	private MochaVibesRecentSectionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
		super(bindingComponent, view, 1, (AppCompatImageButton) objArr[0]);
		this.button.setTag(null);
		view.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Bit 4 lies within the mask of 7, so the first executeBindings sets the button even
			// before setSection is called; with no item the button stays enabled.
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
		// For example, an item with selected set to true gives z = false and a disabled button,
		// while a null item leaves z true.
		SelectableItem selectableItem = this.section;
		long j2 = j & 7;
		boolean z = true;
		// Enabled unless the section is the selected one
		if (j2 != 0 && selectableItem != null) {
			z = !selectableItem.selected;
		}
		if (j2 != 0) {
			this.button.setEnabled(z);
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
		return onFieldChange((SelectableItem) obj, i2);
	}

	/**
	 * Field id 0 sets bit 1 and field id 14 sets bit 2; any other id returns false and changes
	 * nothing.
	 */
	private boolean onFieldChange(SelectableItem selectableItem, int i) {
		if (i == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1;
			}
			return true;
		} else if (i != 14) {
			return false;
		} else {
			synchronized (this) {
				this.dirtyFlags |= 2;
			}
			return true;
		}
	}


	@Override
    public void setSection(SelectableItem selectableItem) {
		// Bit 1 is set after the new item is stored, so the next pass reads the new item's
		// selected state.
		p(0, selectableItem);
		this.section = selectableItem;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		c(12);
		o();
	}
}
