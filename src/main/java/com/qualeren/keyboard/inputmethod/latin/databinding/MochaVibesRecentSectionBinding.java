/*
 * Declares the data binding for a layout made of one AppCompatImageButton, with a SelectableItem
 * variable that the subclass uses to set the button's enabled state. inflate goes through
 * DataBindingUtil with the caller's root and attach flag.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import themeitems.SelectableItem;

public abstract class MochaVibesRecentSectionBinding extends ViewDataBinding {
	public static final int layoutId = 0;
	/**
	 * Set by setSection in the subclass, which also marks it dirty.
	 */
	public SelectableItem section;
	public final AppCompatImageButton button;

	public MochaVibesRecentSectionBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton) {
		super(obj, view, i);
		this.button = appCompatImageButton;
	}


	public abstract void setSection(SelectableItem selectableItem);

	public static MochaVibesRecentSectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.mocha_vibes_recent_section, root, attachToRoot);
	}
}
