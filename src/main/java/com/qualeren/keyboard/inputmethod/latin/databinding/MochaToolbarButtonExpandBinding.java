/*
 * Declares the data binding for a layout with one toolbar ButtonView, plus the ExpandButtonModel
 * variable that the concrete subclass reads when it updates the button. inflate delegates to
 * DataBindingUtil, which returns the concrete binding for the given layout and attach flag.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.qualeren.keyboard.framework.toolbar.internal.ButtonView;

import bridezo.ExpandButtonModel;

public abstract class MochaToolbarButtonExpandBinding extends ViewDataBinding {
	public static final int layoutId = 0;
	/**
	 * Set by setExpandState in the subclass, which also marks it dirty.
	 */
	public ExpandButtonModel expandState;
	public final ButtonView button;

	public MochaToolbarButtonExpandBinding(Object obj, View view, int i, ButtonView buttonView) {
		super(obj, view, i);
		this.button = buttonView;
	}


	public abstract void setExpandState(ExpandButtonModel expandButtonModel);

	public static MochaToolbarButtonExpandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.mocha_toolbar_button_expand, root, attachToRoot);
	}
}
