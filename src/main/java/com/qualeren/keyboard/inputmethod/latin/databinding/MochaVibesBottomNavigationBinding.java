/*
 * Declares a data binding for a layout with a ConstraintLayout root, a RecyclerView, a divider
 * view and an image. It declares no variables, only references to these views. inflate builds it
 * through DataBindingUtil with no parent.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MochaVibesBottomNavigationBinding extends ViewDataBinding {
	public static final int layoutId = 0;
	public final ImageView bottomRightImage;
	public final View divider;
	public final ConstraintLayout rootLayout;
	public final RecyclerView sections;

	public MochaVibesBottomNavigationBinding(Object obj, View view, int i, ImageView imageView, View view2, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
		super(obj, view, i);
		this.bottomRightImage = imageView;
		this.divider = view2;
		this.rootLayout = constraintLayout;
		this.sections = recyclerView;
	}

	public static MochaVibesBottomNavigationBinding inflate(LayoutInflater inflater) {
		// With a null parent and attach false, the view comes back detached, and the layout
		// parameters on the XML root are not applied until a caller adds it to a container.
		return DataBindingUtil.inflate(inflater, R.layout.mocha_vibes_bottom_navigation, null, false);
	}
}
