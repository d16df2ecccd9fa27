/*
 * Declares a data binding holding an EditText, two ImageViews and a LinearLayout. inflate builds
 * it through DataBindingUtil with no parent and without attaching it.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class MochaVibesLandSearchBinding extends ViewDataBinding {
	public static final int layoutId = 0;
	public final EditText search;
	public final ImageView clear;
	public final LinearLayout container;
	/**
	 * In the subclass, this field receives the view with id searchIconButton.
	 */
	public final ImageView back;

	public MochaVibesLandSearchBinding(Object obj, View view, int i, EditText editText, ImageView imageView, LinearLayout linearLayout, ImageView imageView2) {
		super(obj, view, i);
		this.search = editText;
		this.clear = imageView;
		this.container = linearLayout;
		this.back = imageView2;
	}

	public static MochaVibesLandSearchBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.mocha_vibes_land_search, null, false);
	}
}
