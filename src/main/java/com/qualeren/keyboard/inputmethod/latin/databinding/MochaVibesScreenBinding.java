/*
 * Declares the data binding for a screen layout holding an AbcBarView, an ExpandableRecyclerView,
 * a RecyclerView, a search bar with input, icon and clear image, empty-state and search groups,
 * two dividers, a hint text and a preview container. It declares no variables. inflate builds it
 * through DataBindingUtil with no parent, so the caller attaches it.
 */
package com.qualeren.keyboard.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.calsara.wrc.keyboard.R;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

public abstract class MochaVibesScreenBinding extends ViewDataBinding {
	public static final int layoutId = 0;
	public final AbcBarView abcBar;
	public final View emptyState;
	public final Group emptyGroup;

	public final ExpandableRecyclerView expandableList;
	public final TextView hintText;
	public final View footerDivider;

	public final View headerDivider;
	public final RecyclerView recyclerView;
	public final EditText searchInput;
	public final LinearLayout searchBar;
	public final ImageView searchClear;
	public final FrameLayout previewContainer;
	public final Group searchGroup;
	public final ImageView searchIcon;

	/**
	 * Parameters of the same type are told apart only by position: view2 is headerDivider, view3
	 * emptyState, view4 footerDivider, imageView searchIcon, imageView2 searchClear, group
	 * emptyGroup and group2 searchGroup. A subclass that swaps two of them still compiles but
	 * binds the wrong views.
	 */
	public MochaVibesScreenBinding(Object obj, View view, int i, AbcBarView abcBarView, View view2, View view3, Group group, RecyclerView recyclerView, TextView textView, View view4, Group group2, EditText editText, ImageView imageView, LinearLayout linearLayout, ImageView imageView2, FrameLayout frameLayout, ExpandableRecyclerView expandableRecyclerView) {
		super(obj, view, i);
		this.abcBar = abcBarView;
		this.headerDivider = view2;
		this.emptyState = view3;
		this.emptyGroup = group;
		this.recyclerView = recyclerView;
		this.hintText = textView;
		this.footerDivider = view4;
		this.searchGroup = group2;
		this.searchInput = editText;
		this.searchIcon = imageView;
		this.searchBar = linearLayout;
		this.searchClear = imageView2;
		this.previewContainer = frameLayout;
		this.expandableList = expandableRecyclerView;
	}

	public static MochaVibesScreenBinding inflate(LayoutInflater inflater) {
		return DataBindingUtil.inflate(inflater, R.layout.mocha_vibes_screen, null, false);
	}
}
