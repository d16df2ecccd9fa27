/*
 * Declares the data binding for a layout made of one AppCompatImageButton, carrying a NamedItem
 * variable that the concrete subclass uses to enable or disable that button.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import themeitems.NamedItem;

public abstract class MochaVibesEmojiSectionBinding extends ViewDataBinding {
	public static final int layoutId = 0;
	/**
	 * Set by setSection in the subclass, which also marks it dirty.
	 */
	public NamedItem section;
	public final AppCompatImageButton button;

	public MochaVibesEmojiSectionBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton) {
		super(obj, view, i);
		this.button = appCompatImageButton;
	}


	public abstract void setSection(NamedItem namedItem);
}
