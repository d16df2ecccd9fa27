package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Search row views: the text field, the clear and icon buttons, and their container.
 */
public abstract class MochaVibesLandSearchBinding extends ViewDataBinding {
	public static final int layoutId = 0;
	public final EditText search;
	public final ImageView searchClear;
	public final LinearLayout searchContainer;
	public final ImageView searchIconButton;

	/**
	 * The order of arguments is fixed by the implementation's slot casts and differs from the
	 * field order.
	 */
	public MochaVibesLandSearchBinding(Object obj, View view, int i, EditText editText, ImageView imageView, LinearLayout linearLayout, ImageView imageView2) {
		super(obj, view, i);
		this.search = editText;
		this.searchClear = imageView;
		this.searchContainer = linearLayout;
		this.searchIconButton = imageView2;
	}


}
