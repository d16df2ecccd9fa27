/*
 * Holds references to a ConstraintLayout root, a RecyclerView, a divider view and an image. The
 * concrete subclass supplies them through the constructor, and no data variables are declared.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MochaVibesEmojisBottomNavigationBinding extends ViewDataBinding {
	public static final int layoutId = 0;
	public final ImageView bottomRightImage;
	public final View divider;
	public final ConstraintLayout rootLayout;
	public final RecyclerView sectionsList;

	public MochaVibesEmojisBottomNavigationBinding(Object obj, View view, int i, ImageView imageView, View view2, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
		super(obj, view, i);
		this.bottomRightImage = imageView;
		this.divider = view2;
		this.rootLayout = constraintLayout;
		this.sectionsList = recyclerView;
	}


}
