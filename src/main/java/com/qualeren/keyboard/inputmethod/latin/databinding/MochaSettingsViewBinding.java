package com.qualeren.keyboard.inputmethod.latin.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualeren.keyboard.framework.AbcBarView;
import com.qualeren.keyboard.framework.internal.ExpandableRecyclerView;

public final class MochaSettingsViewBinding {
	public final ConstraintLayout rootLayout;
	public final ExpandableRecyclerView expandableList;

	public MochaSettingsViewBinding(ConstraintLayout rootView, AbcBarView abcBar, ExpandableRecyclerView expandableList) {
		this.rootLayout = rootView;
		this.expandableList = expandableList;
	}


}
